/*
 * Builds and shows modal Android dialogs from an Activity. Each call inflates its own layout into
 * a new Dialog, sizes the window and shows it before returning. The message, scan-success and
 * one-button dialogs close themselves when their button is clicked, then report the click to the
 * given OnBottomDialogItemListener. The full-screen image dialog shows either a paged gallery or
 * one zoomable image, and it closes through its close icon or by cancel. No state is kept between
 * calls, so each method stands alone and must run on the main thread like any view work.
 */
package calvetra.app_util

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import calvetra.app_util.callback_iface.OnBottomDialogItemListener
import calvetra.ui_.home.apapter_.pager.CustomPagerAdapter

import com.belnonor.setup.R
import com.github.chrisbanes.photoview.PhotoView
import com.rd.PageIndicatorView
import com.squareup.picasso.Picasso

class AppDialogs {
    /**
     * Every builder sits in the companion, so callers use AppDialogs.openX(...) without creating
     * an instance.
     */
    companion object {
        fun openMessageDialog(activity: Activity, buttonText: Any, messageText: Any, listener: OnBottomDialogItemListener<Any>) {


            val dialog = Dialog(activity)
            val view: View = activity.getLayoutInflater().inflate(R.layout.layout_view_new_request_dialog, null)
            dialog.setContentView(view)
            // Non-cancelable, so the back key does not close it and updateBtn is the way out.
            dialog.setCancelable(false)
            // The window is nullable in the Kotlin type, hence the guard; its width fills the
            // screen and its height wraps the layout.
            if (dialog.window != null) {
                dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            if (dialog.window != null) {
                dialog.window!!.setGravity(Gravity.CENTER)
            }
            // The id must exist in this layout, because a missing view assigned to the non-null
            // Button type throws.
            val updateBtn: Button = view.findViewById(R.id.updateBtn)


            updateBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Dismissing first means the listener runs with this dialog already closed.
                    dialog.dismiss()
                    // The two indexes are 0 and the item is a new Any(), so the clicked view is
                    // the only argument that tells callers which dialog fired.
                    listener.onItemClick(updateBtn, 0, 0, Any())
                }
            })
            dialog.show()
        }


        /**
         * A cancelable scan prompt that the back key can dismiss. No click handler is attached
         * here, so this method never calls the listener.
         */
        fun openDialogScaneAlert(activity: Activity, buttonText: Any, messageText: Any, listener: OnBottomDialogItemListener<Any>) {
            val dialog = Dialog(activity)
            val view: View = activity.getLayoutInflater().inflate(R.layout.view_open_scan_dialog, null)
            dialog.setContentView(view)
            dialog.setCancelable(true)
            if (dialog.window != null) {
                dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }

            if (dialog.window != null) {
                dialog.window!!.setGravity(Gravity.CENTER)
            }
            dialog.show()
        }

        fun openDialogScaneSuccesssAlert(activity: Activity, buttonText: Any, messageText: Any, listener: OnBottomDialogItemListener<Any>) {
            val dialog = Dialog(activity)
            val view: View = activity.getLayoutInflater().inflate(R.layout.view_open_scan_success_dialog, null)
            dialog.setContentView(view)
            dialog.setCancelable(false)
            if (dialog.window != null) {
                dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            if (dialog.window != null) {
                dialog.window!!.setGravity(Gravity.CENTER)
            }

            // dialogOpenBtn is read as a TextView, so the layout may use any TextView subclass, a
            // Button included.
            val okBtn: TextView = view.findViewById(R.id.dialogOpenBtn)

            okBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                    listener.onItemClick(okBtn, 0, 0, Any())
                }
            })
            dialog.show()
        }


        /**
         * buttonText is the button label and messageText is the message text.
         */
        fun openDialogOneButton(activity: Activity, buttonText: Any, messageText: Any, listener: OnBottomDialogItemListener<Any>) {
            // The MaterialDialog style is passed at construction because a Dialog's theme is fixed
            // when it is created.
            val dialog = Dialog(activity, R.style.MaterialDialog)
            val view: View = activity.getLayoutInflater().inflate(R.layout.view_one_button_dialog, null)
            dialog.setContentView(view)
            dialog.setCancelable(false)
            if (dialog.window != null) {
                dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            if (dialog.window != null) {
                dialog.window!!.setGravity(Gravity.CENTER)
            }

            val message: TextView = view.findViewById(R.id.dialogMessageText)
            val okBtn: TextView = view.findViewById(R.id.dialogBtn)

            // These are unchecked casts. Passing anything but a String throws ClassCastException
            // here, before the dialog is shown.
            val buttonLabel = buttonText as String
            val messageLabel = messageText as String

            okBtn.setText(buttonLabel)
            message.setText(messageLabel)

            okBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                    listener.onItemClick(okBtn, 0, 0, Any())
                }
            })
            dialog.show()
        }

        /**
         * A non-empty imageUrls shows a swipeable pager opened at page startPage. Otherwise imageUrl
         * loads into a single zoomable PhotoView.
         */
        fun openDialogFullScreenImages(activity: Activity, imageUrl: String, startPage: Int, imageUrls: ArrayList<String>,  listener: OnBottomDialogItemListener<Any>) {
            // Theme_NoTitleBar_Fullscreen removes the title bar and status bar so the images use
            // the whole screen.
            val dialog = Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen)
            val view: View = activity.getLayoutInflater().inflate(R.layout.view_full_image_dialog, null)
            dialog.setContentView(view)
            dialog.setCancelable(true)
            // Both dimensions are MATCH_PARENT, unlike the other dialogs, so the window covers the
            // screen.
            dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            dialog.window!!.setGravity(Gravity.CENTER)


            val crossImage: ImageView = view.findViewById(R.id.closeImage)
            // Moves the close icon to the top of its parent's drawing order.
            crossImage.bringToFront()
            val fullImageView : PhotoView = view.findViewById(com.belnonor.credaiawaas.R.id.fullImageView)
            val fullImageViewPager: ViewPager = view.findViewById(R.id.fullImageViewPager)
            val pageIndicatorViewHolder: RelativeLayout = view.findViewById(R.id.pagerHolderView)

            // For example, three URLs show the pager with its indicator and hide the PhotoView,
            // while an empty list loads imageUrl into the PhotoView instead.
            if(imageUrls.size > 0){
                val pageIndicatorView: PageIndicatorView = view.findViewById(R.id.pageIndicatorView)
                pageIndicatorViewHolder.setVisibility(View.VISIBLE)
                // The pager's pages come from CustomPagerAdapter over imageUrls.
                val customPagerAdapter = CustomPagerAdapter(activity, imageUrls)
                fullImageViewPager.bringToFront()
                pageIndicatorView.bringToFront()
                fullImageViewPager.setAdapter(customPagerAdapter)
                // ViewPager clamps an out-of-range startPage to the nearest valid page. For example, 7
                // with three images opens page 2.
                fullImageViewPager.setCurrentItem(startPage)
                fullImageView.visibility = View.GONE
            }else{
                // Picasso loads the parsed URL asynchronously and shows the placeholder drawable
                // until the image arrives.
                Picasso.with(activity).load(Uri.parse(imageUrl)).placeholder(R.mipmap.ic_no_property_grey).into(fullImageView)
                fullImageView.visibility = View.VISIBLE
                pageIndicatorViewHolder.setVisibility(View.GONE)
            }


            // Closing here only dismisses the dialog and sends nothing to the listener.
            crossImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }
            })
            dialog.show()
        }


    }
}
