/*
 * Checks home's drawer menu, toolbar buttons, back handling and location permission result. JUnit
 * builds a new test instance for each test, so each test gets its own home screen and drawer.
 * Every tap runs frames so that the drawer finishes sliding before its state is read. follow
 * consumes each started intent and also checks its target class, so the screens must open in
 * exactly the order they are tapped.
 */
package calvetra.jobs

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import calvetra.app_util.CommonValues
import calvetra.ui_.home.views.HomeActivity
import calvetra.ui_.home.views.about.AboutActivity
import calvetra.ui_.home.views.search.RecentSearchActivity
import calvetra.ui_.home.views.search.SearchActivity
import calvetra.ui_.settings.views_.FeedbackActivity
import calvetra.ui_.settings.views_.NotificationActivity
import calvetra.ui_.settings.views_.SettingsActivity
import com.belnonor.setup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeNavigationJobTest {
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)

    /** Runs the frames in which the drawer slides (it moves on each draw's computeScroll). */
    private fun frames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); drawer.computeScroll() }

    /**
     * Clicks the view, then runs the drawer's slide frames.
     */
    private fun tap(id: Int) {
        home.findViewById<View>(id).performClick()
        frames()
    }

    @Test
    fun menuDrawerItemsBellAndSearchOpenTheirScreens() {
        // The back button toggles the drawer: one tap opens it and the next closes it.
        tap(R.id.backButton)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        tap(R.id.backButton)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        for ((item, screen) in listOf(R.id.menuRecentBtn to RecentSearchActivity::class.java,
                R.id.menuResidentalBtn to SearchActivity::class.java, R.id.menuAbutBtn to AboutActivity::class.java,
                R.id.menuSettingsBtn to SettingsActivity::class.java, R.id.menuFeedbackBtn to FeedbackActivity::class.java)) {
            // An item tap closes the drawer, so it is reopened before each item.
            tap(R.id.backButton)
            tap(item)
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
            follow(home, screen)
        }
        tap(R.id.notificationButton)
        follow(home, NotificationActivity::class.java)
        tap(R.id.searchIconContainer)
        follow(home, SearchActivity::class.java)
        shadowOf(home).clearNextStartedActivities() // the screens opened above asked for permissions
        tap(R.id.backButton)
        tap(R.id.menuHomeBtn) // Home only closes the drawer
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertNull(shadowOf(home).nextStartedActivity)

        tap(R.id.backButton)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // With the drawer open, back only closes it and the screen stays.
        home.onBackPressed()
        frames()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(home.isFinishing)
        home.onBackPressed() // with the drawer closed, back leaves home
        assertTrue(home.isFinishing)
    }

    @Test
    fun locationGrantReplaysTheRevealAndDenialOffersSettings() {
        val main = home.findViewById<View>(R.id.framLayoutMain)
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Hiding the main frame first makes it visible that the grant replays the reveal.
        main.visibility = View.INVISIBLE
        home.onRequestPermissionsResult(CommonValues.REQUEST_CODE_PERMISSIONS_LOCATION, perms, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { main.visibility == View.VISIBLE }

        // A denial shows the permission explanation as a snackbar.
        assertEquals(home.getString(R.string.permission_denied_explanation), home.snackbarAfter {
            home.onRequestPermissionsResult(CommonValues.REQUEST_CODE_PERMISSIONS_LOCATION, perms, intArrayOf(PackageManager.PERMISSION_DENIED)) })
        // The snackbar's action opens this app's details page in system settings, addressed by a
        // package URI.
        home.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + home.packageName, settings.dataString)
    }
}
