package calvetra.app_util

import android.view.View
import android.view.ViewAnimationUtils

object AnimUtils {
    private const val DURATION = 300L

    /**
     * false puts the view a little to the left of its place; true slides it back into place.
     * Screens call it with false and then true, so their back button slides in.
     */
    fun moveAnimationX(view: View, show: Boolean) {
        if (show) view.animate().translationX(0f).setDuration(DURATION).start()
        else view.translationX = -48 * view.resources.displayMetrics.density
    }

    /**
     * Slides the home toolbar in from the left (false) or from the right (true), ending in place.
     */
    fun homeAnimationX(view: View, fromRight: Boolean) {
        view.translationX = (if (fromRight) 1 else -1) * view.width / 4f
        view.animate().translationX(0f).setDuration(DURATION).start()
    }

    // Reveals the view in a circle growing from the middle of root.
    fun startRevealAnimation(view: View, root: View) {
        if (!view.isAttachedToWindow) return
        view.visibility = View.VISIBLE
        ViewAnimationUtils.createCircularReveal(
            view, root.width / 2, root.height / 2, 0f,
            Math.hypot(root.width.toDouble(), root.height.toDouble()).toFloat()
        ).setDuration(DURATION).start()
    }
}
