/*
 * Extends Snackbar with a one-call styling step that sets margins, background and elevation on its
 * view.
 */
package calvetra.app_util

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.belnonor.setup.R
import com.google.android.material.snackbar.Snackbar

fun Snackbar.config(context: Context) {
    // The cast requires MarginLayoutParams and throws ClassCastException otherwise; setMargins
    // values are in pixels.
    view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        // set margins
        setMargins(12, 12, 12, 12)
    }
    // setting custom background to snackbar
    val snackbarBackground = context.getDrawable(R.drawable.bg_snackbar)
    view.background = snackbarBackground
    ViewCompat.setElevation(view, 6f)
}
