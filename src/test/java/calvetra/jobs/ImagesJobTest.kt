/*
 * Tests the full image screen and the AppDialogs helpers, using HelpAct as a host activity. A
 * shared listener adds every view a dialog passes back to taps, so taps.last() shows which button
 * fired. Images come from the stub server's URL, and their loads are asynchronous, so the tests
 * wait until a drawable appears. Each dialog check opens the dialog, reads it through
 * ShadowDialog.getLatestDialog, and then uses its buttons or back.
 */
package calvetra.jobs

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import calvetra.app_util.AppDialogs
import calvetra.app_util.callback_iface.OnBottomDialogItemListener
import calvetra.ui_.home.views.HelpAct
import calvetra.ui_.settings.views_.FullImageActivity
import com.belnonor.setup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ImagesJobTest {
    /**
     * Collects, in order, the views the dialogs hand to the listener.
     */
    private val taps = ArrayList<View>()
    private val listener = object : OnBottomDialogItemListener<Any> {
        override fun onItemClick(view: View, position: Int, type: Int, item: Any) { taps.add(view) }
    }
    /**
     * A floor image that the stub server serves.
     */
    private val image = server.url() + "images/floor-1.png"

    @Test
    fun fullImageShowsTheImageAndBackCloses() {
        val screen = Robolectric.buildActivity(FullImageActivity::class.java,
            Intent().putExtra("Image", image)).setup().get()
        // The image loads asynchronously, so the check waits for the drawable.
        waitFor { screen.findViewById<ImageView>(R.id.fullImageView).drawable != null }
        screen.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun dialogsShowAndTheirButtonsCloseThemAndReachTheListener() {
        val activity = Robolectric.buildActivity(HelpAct::class.java).setup().get()
        // Pairs each dialog opener with the id of the button that should close it. The explicit
        // type is needed for the list of lambdas.
        for ((open, button) in listOf<Pair<() -> Unit, Int>>(
                { AppDialogs.openDialogOneButton(activity, "Retry", "No network", listener) } to R.id.dialogBtn,
                { AppDialogs.openMessageDialog(activity, Any(), Any(), listener) } to R.id.updateBtn,
                { AppDialogs.openDialogScaneSuccesssAlert(activity, Any(), Any(), listener) } to R.id.dialogOpenBtn)) {
            open()
            val dialog = ShadowDialog.getLatestDialog()
            // Back is ignored, so the dialog is still showing.
            dialog.onBackPressed() // not cancelable: only its button closes it
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
            // The listener receives the clicked button itself, so its id identifies which button
            // fired.
            assertEquals(button, taps.last().id)
        }
        // The one-button dialog shows its label and message.
        assertEquals("Retry", (taps[0] as TextView).text.toString())
        // The message is read through the button's root view, which is still reachable after the
        // dialog closed.
        assertEquals("No network", (taps[0].rootView.findViewById<TextView>(R.id.dialogMessageText)).text.toString())

        AppDialogs.openDialogScaneAlert(activity, Any(), Any(), listener)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Unlike the three dialogs above, this one is closed by back.
        dialog.onBackPressed() // cancelable
        assertFalse(dialog.isShowing)
    }

    @Test
    fun fullScreenImagesPageAListOrShowOneImage() {
        val activity = Robolectric.buildActivity(HelpAct::class.java).setup().get()
        val pages = arrayListOf(image, server.url() + "images/floor-2.png", server.url() + "images/floor-3.png")
        // With three pages and start index 2, the dialog shows the pager at its last page and
        // hides the single image view.
        AppDialogs.openDialogFullScreenImages(activity, "", 2, pages, listener)
        var dialog = ShadowDialog.getLatestDialog()
        val pager = dialog.findViewById<ViewPager>(R.id.fullImageViewPager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.pagerHolderView).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.fullImageView).visibility)
        dialog.findViewById<View>(R.id.closeImage).performClick()
        assertFalse(dialog.isShowing)

        // An empty list with a single image URL switches the dialog to single-image mode.
        AppDialogs.openDialogFullScreenImages(activity, image, 0, ArrayList(), listener)
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.pagerHolderView).visibility)
        val single = dialog.findViewById<ImageView>(R.id.fullImageView)
        assertEquals(View.VISIBLE, single.visibility)
        waitFor { single.drawable != null }
    }
}
