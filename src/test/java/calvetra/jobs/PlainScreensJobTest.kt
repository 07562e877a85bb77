/*
 * Opens the app's simpler screens and checks their titles and their back buttons, the landing
 * screen hosting its first fragment, and the home screen's titles for the fragments shown inside
 * it. open builds a screen, compares its toolbar title, taps back and expects the screen to
 * finish. show places a fragment into HomeActivity's container and marks the home view as showing
 * a fragment. The tour updates test posts a sticky start-moving event before showing
 * TourUpdatesFragment, then steps through start moving, start trip and the destination list.
 */
package calvetra.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import calvetra.app_core.BaseApplication
import calvetra.app_models.other_.event.CustomEvent
import calvetra.app_models.other_.event.EVENTS
import calvetra.ui_.auth.views.fragments.LandingActivity
import calvetra.ui_.auth.views.fragments.LandingFragment
import calvetra.ui_.home.views.HelpAct
import calvetra.ui_.home.views.HomeActivity
import calvetra.ui_.home.views.TourUpdatesFragment
import calvetra.ui_.home.views.about.AboutFragment
import calvetra.ui_.home.views.profile.ProfileActivity
import calvetra.ui_.home.views.profile.ProfileFragment
import calvetra.ui_.home.views.support.SupportActivity
import com.belnonor.setup.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlainScreensJobTest {
    /**
     * Sticky events stay on the default EventBus after a test ends; removing them keeps the
     * start-moving event from reaching a fragment created by a later test.
     */
    @After
    fun dropStickyEvents() = EventBus.getDefault().removeAllStickyEvents()

    /**
     * A title of 0 skips the title check, as ProfileActivity's call does; the back button must
     * finish the screen in every case.
     */
    private fun <T : Activity> open(type: Class<T>, title: Int, titleId: Int, backId: Int): T {
        val screen = Robolectric.buildActivity(type).setup().get()
        waitFor { true }
        if (title != 0) assertEquals(screen.getString(title), screen.findViewById<TextView>(titleId).text.toString())
        screen.findViewById<View>(backId).performClick()
        assertTrue(screen.isFinishing)
        return screen
    }

    /** Shows the fragment in HomeActivity's container, as the home screen's own code would. */
    private fun HomeActivity.show(fragment: Fragment): View {
        // Marks the home screen as showing a fragment; the back-button check later expects this to
        // return to 0.
        BaseApplication.getInstance().CURRENT_VIEW_HOME = 1
        findViewById<View>(R.id.fragmentContainer).visibility = View.VISIBLE
        // commitNow runs the transaction at once, so the fragment's view exists when requireView
        // is called; with a plain commit the view would not exist yet and requireView would throw.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun plainScreensAndFragmentsShow() {
        open(HelpAct::class.java, R.string.str_help, R.id.txt_title_toolbar, R.id.toolbarBack)
        open(SupportActivity::class.java, R.string.str_support, R.id.titleToolbar, R.id.backBtntoolbar)
        val profile = open(ProfileActivity::class.java, 0, 0, R.id.profileBackBtn)
        // childCount counts the rows laid out in the list, so all five must be on screen.
        assertEquals(5, profile.findViewById<RecyclerView>(R.id.compementsRecyclar).childCount)

        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // The landing activity is expected to register itself as LandingActivity.instance when it
        // is created.
        assertSame(landing, LandingActivity.instance)
        assertTrue(landing.supportFragmentManager.findFragmentById(R.id.landingContainer) is LandingFragment)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val title = home.findViewById<TextView>(R.id.txtToolbartitle)
        home.show(AboutFragment())
        // Showing a fragment is expected to set the home toolbar title to that fragment's own
        // string.
        assertEquals(home.getString(R.string.str_about_app), title.text.toString())
        home.show(ProfileFragment())
        assertEquals(home.getString(R.string.str_profile), title.text.toString())
        home.findViewById<View>(R.id.backButton).performClick() // back to the home view, not the drawer
        // Back from a fragment hides the container and resets the home view marker to 0.
        assertEquals(View.GONE, home.findViewById<View>(R.id.fragmentContainer).visibility)
        assertEquals(0, BaseApplication.getInstance().CURRENT_VIEW_HOME)
    }

    @Test
    fun tourUpdatesStartTripStartMovingAndTheStickyMovingEvent() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Posted before the fragment exists: a sticky event is delivered to a subscriber that
        // registers later, so the fragment receives it when it is shown.
        EventBus.getDefault().postSticky(CustomEvent<Any>(EVENTS.REQUEST_START_MOVING_VIEW, Any()))
        val tour = home.show(TourUpdatesFragment())
        waitFor { true }
        fun shown(id: Int) = tour.findViewById<View>(id).visibility == View.VISIBLE
        // Expected: the event opens the start-moving step, with the call button shown and the
        // destination step not yet shown.
        assertTrue(shown(R.id.trip_start_moving_holder) && shown(R.id.call_user_fBtn) && !shown(R.id.trip_destination_holder))

        tour.findViewById<View>(R.id.startMovingBtn).performClick()
        // Start moving swaps the start-moving holder for the start-trip holder.
        assertTrue(shown(R.id.start_trip_holder) && !shown(R.id.trip_start_moving_holder))
        tour.findViewById<View>(R.id.startTripBtn).performClick()
        // Start trip swaps in the destination holder.
        assertTrue(!shown(R.id.start_trip_holder) && shown(R.id.trip_destination_holder))
        waitFor { true }
        // Four destinations are expected once the list has loaded.
        assertEquals(4, tour.findViewById<RecyclerView>(R.id.destinationsRecyclar).adapter!!.itemCount)
    }
}
