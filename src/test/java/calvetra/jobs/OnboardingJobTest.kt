/*
 * Walks onboarding from choosing a tour type, through uploading a photo for each of four
 * documents, to the home screen, and checks that continue refuses to move on without a tour type.
 * Each tap idles the main looper, so posted work such as snackbars and activity starts has run
 * before the assertions.
 */
package calvetra.jobs

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import calvetra.ui_.home.views.HomeActivity
import calvetra.ui_.onboard.views.DocumentsActivity
import calvetra.ui_.onboard.views.TourTypeActivity
import calvetra.ui_.onboard.views.UploadDocumentActivity
import com.belnonor.setup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    /**
     * Clicks the view and then runs the main looper's queued work, so its effects are visible at
     * once.
     */
    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clicks the row at that adapter position in the tour type list; the row must already be laid
     * out, or the !! throws.
     */
    private fun TourTypeActivity.tapType(position: Int) {
        findViewById<RecyclerView>(R.id.tourTypeAdapter).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tourTypeThenDocumentsWithAPhotoThenHome() {
        val tour = Robolectric.buildActivity(TourTypeActivity::class.java).setup().get()
        tour.tapType(0)
        tour.tap(R.id.continueButtonTourType)
        // DocumentsActivity is expected to be the activity the continue button started.
        val documents = follow(tour, DocumentsActivity::class.java).get()

        // Each document's arrow must open the same UploadDocumentActivity, and each upload must
        // show its picture.
        for (arrow in listOf(R.id.drivingLicenseArrowBtn, R.id.policeVerifArrowBtn, R.id.vehicleRegiArrowBtn, R.id.vehiclePermitArrowBtn)) {
            documents.tap(arrow)
            // The started intent is only peeked here, not taken, so it is still queued afterwards.
            assertEquals(UploadDocumentActivity::class.java.name, shadowOf(documents).peekNextStartedActivity().component!!.className)
            val upload = follow(documents, UploadDocumentActivity::class.java).get()
            val photo = upload.findViewById<ImageView>(R.id.selectImage)
            upload.tap(R.id.selectImage)   // the camera stand-in takes the picture
            // After the picture is taken the image view is expected to switch to center-crop and
            // hold a bitmap 1200 pixels wide.
            assertEquals(ImageView.ScaleType.CENTER_CROP, photo.scaleType)
            assertEquals(1200, (photo.drawable as BitmapDrawable).bitmap.width)
        }

        documents.tap(R.id.continueButton)
        follow(documents, HomeActivity::class.java)
        // Continuing to home also finishes the documents screen, so it is gone from the back
        // stack.
        assertTrue(documents.isFinishing)
    }

    @Test
    fun continueNeedsATourTypeSelected() {
        val tour = Robolectric.buildActivity(TourTypeActivity::class.java).setup().get()
        fun continueSays() = tour.snackbarAfter { tour.tap(R.id.continueButtonTourType) }
        assertEquals("Please select a tour type", continueSays())
        // Tapping position 1 once selects it; tapping it again leaves nothing selected, so
        // continue is refused a second time.
        tour.tapType(1)
        tour.tapType(1)   // a second tap unselects it
        assertEquals("Please select a tour type", continueSays())
        // Neither refused continue may start another screen.
        assertNull(shadowOf(tour).nextStartedActivity)
    }
}
