/*
 * Callback for a tapped item: its view, position, a type code and the item.
 */
package calvetra.app_util.callback_iface

import android.view.View

interface OnBottomDialogItemListener<T> {
    fun onItemClick(view: View, position: Int, type: Int, item: T)
}
