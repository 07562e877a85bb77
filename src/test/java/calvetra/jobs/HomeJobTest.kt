/*
 * Covers the home screen's network-driven parts. Once the splash video completes, the splash hands
 * over to home. Home posts device info to api/captureinfo and fills the ads and featured carousels
 * from the stub server, and tapping a row starts the detail with the project's id. Another test
 * feeds onResponse failed and empty answers directly and expects the adapters unchanged. A third
 * empties a featured row's images and checks that the ad scroll callbacks are removed on destroy.
 */
package calvetra.jobs

import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import calvetra.app_models.response_.BannersResponseModel
import calvetra.app_models.response_.HomePropertiesResponseModel
import calvetra.app_util.CommonValues
import calvetra.app_util.Prefs
import calvetra.net_.NetworkRequest
import calvetra.ui_.auth.views.SplashScreen
import calvetra.ui_.home.apapter_.FeaturedPropetiesAdapter
import calvetra.ui_.home.views.HomeActivity
import calvetra.ui_.home.views.detail.PropertyDetailActivity
import com.belnonor.setup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    @Test
    fun homePostsCaptureInfoFillsCarouselsAndTapsOpenDetails() {
        // Counted first, because the shared stub server keeps posts from earlier tests.
        val posted = server.submissions("api/captureinfo").size
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The shadow exposes the VideoView's completion listener, and calling it with a fresh
        // MediaPlayer acts as the end of the splash video.
        shadowOf(splash.findViewById<VideoView>(R.id.splashVid)).onCompletionListener.onCompletion(MediaPlayer())
        // peek leaves the intent queued so that follow can consume it.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val home = follow(splash, HomeActivity::class.java).get()
        val ads = home.findViewById<RecyclerView>(R.id.homeAdsRecyclar)
        val featured = home.findViewById<RecyclerView>(R.id.homeFeaturedRecyclar)
        // Position 1 must be laid out in both lists before its rows are read or tapped.
        waitFor { ads.findViewHolderForAdapterPosition(1) != null && featured.findViewHolderForAdapterPosition(1) != null }
        waitFor { home.findViewById<View>(R.id.LoaderView).visibility == View.GONE } // 3 s after the featured list

        waitFor { server.submissions("api/captureinfo").size > posted }
        val info = server.submissions("api/captureinfo").last()
        // The posted deviceId and pushToken match the values stored in Prefs.
        assertEquals(Prefs.getString(CommonValues.DEVICE_ID, ""), info["deviceId"].asString)
        assertEquals(Prefs.getString(CommonValues.FCM_TOKEN, ""), info["pushToken"].asString)
        assertEquals(300, ads.adapter!!.itemCount) // three banners, looping
        assertEquals(4, featured.adapter!!.itemCount)
        assertEquals("Sea Breeze Residency",
            featured.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.projectName).text)

        // The second banner points to p201.
        ads.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val bannerDetail = follow(home, PropertyDetailActivity::class.java).get()
        assertEquals("p201", bannerDetail.intent.getStringExtra(CommonValues.Project_ID))

        featured.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = follow(home, PropertyDetailActivity::class.java).get()
        assertEquals("p102", detail.intent.getStringExtra(CommonValues.Project_ID))
        // The tap also passes the row's model as a serializable Project_DATA extra.
        assertEquals("Sea Breeze Residency",
            (detail.intent.getSerializableExtra(CommonValues.Project_DATA) as HomePropertiesResponseModel.ResponseObj).name)
    }

    @Test
    fun failedOrEmptyAnswersLeaveTheCarouselsAsTheyWere() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val ads = home.findViewById<RecyclerView>(R.id.homeAdsRecyclar).adapter!!
        val featured = home.findViewById<RecyclerView>(R.id.homeFeaturedRecyclar).adapter!!
        // Waits for the first load so that the answers below land on filled adapters.
        waitFor { ads.itemCount == 300 && featured.itemCount == 4 }
        // A banners answer with 0 in its first field, even one carrying a banner, and an answer
        // with 1 but an empty list both leave the carousels unchanged. The featured answers below
        // are treated the same way.
        home.onResponse(BannersResponseModel(0, "failed", listOf(BannersResponseModel.ResponseObj("x", "p102"))), NetworkRequest.REQUEST_GET_BANNERS)
        home.onResponse(BannersResponseModel(1, "none", emptyList()), NetworkRequest.REQUEST_GET_BANNERS)
        home.onResponse(HomePropertiesResponseModel(0, "failed", emptyList()), NetworkRequest.REQUEST_FEATURES_LIST)
        home.onResponse(HomePropertiesResponseModel(1, "none", emptyList()), NetworkRequest.REQUEST_FEATURES_LIST)
        assertEquals(300, ads.itemCount)
        assertEquals(4, featured.itemCount)
    }

    @Test
    fun featuredWithoutImagesOpensItsDetailAndTheAdsStopScrollingWithTheScreen() {
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        val list = home.findViewById<RecyclerView>(R.id.homeFeaturedRecyclar)
        val featured = list.adapter as FeaturedPropetiesAdapter
        waitFor { featured.itemCount == 4 }
        // Replaces the featured data with a single copy of row 0 that has no images, to check that
        // such a row still opens its detail.
        featured.updateAll(listOf(featured.getselctedPosition(0).copy(images = emptyList())))
        list.row(0).performClick()
        assertEquals("p101", shadowOf(home).nextStartedActivity.getStringExtra(CommonValues.Project_ID))

        // Once the loader is gone the ads scroll every 5 s, until the screen is destroyed.
        waitFor { home.findViewById<View>(R.id.LoaderView).visibility == View.GONE }
        // The handler is private, so it is read through reflection.
        val handler = HomeActivity::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(home) as Handler
        // The activity itself is the runnable posted for the ads scroll.
        assertTrue(handler.hasCallbacks(home))
        screen.pause().stop().destroy()
        assertFalse(handler.hasCallbacks(home))
    }
}
