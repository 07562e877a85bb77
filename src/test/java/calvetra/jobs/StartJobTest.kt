package calvetra.jobs

import android.media.MediaPlayer
import android.widget.Button
import android.widget.VideoView
import calvetra.app_models.response_.BaseResponseModel
import calvetra.app_util.CommonValues
import calvetra.app_util.Prefs
import calvetra.ui_.auth.views.SplashScreen
import calvetra.net_.NetworkRequest
import calvetra.ui_.home.views.HomeActivity
import com.belnonor.setup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @Test
    fun splashVideoEndsThenVersionCheckOpensHome() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        shadowOf(splash.findViewById<VideoView>(R.id.splashVid)).onCompletionListener.onCompletion(MediaPlayer())
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        follow(splash, HomeActivity::class.java)
        assertNotEquals("", Prefs.getString(CommonValues.SESSION_TEMP, ""))
        assertNotEquals("", Prefs.getString(CommonValues.FCM_TOKEN, ""))
    }

    @Test
    fun anyOtherVersionAnswerShowsTheUpdateDialogLeadingToTheStore() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        splash.onResponse(BaseResponseModel(0, "update"), NetworkRequest.REQUEST_VERSION_CHECK)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.updateBtn).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=com.belnonor.setup", shadowOf(splash).nextStartedActivity.dataString)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
