package calvetra.jobs

import android.media.MediaPlayer
import android.widget.VideoView
import calvetra.app_util.CommonValues
import calvetra.app_util.Prefs
import calvetra.ui_.auth.views.SplashScreen
import calvetra.ui_.home.views.HomeActivity
import com.belnonor.setup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
}
