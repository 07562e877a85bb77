package calvetra.app_util.callback_iface

import android.view.View

// "in": a listener for any item (Any?) also serves where a listener for Any is expected.
interface OnItemClickListener<in T> {
    fun onItemClick(view: View, position: Int, type: Int, item: T?)
}
