/*
 * Drives the property detail screen under Robolectric against the stub server. A featured row on
 * home starts the detail, and the test checks its fields, pager, lists, map marker and the viewed
 * entry it stores. It then taps the link texts, a floor plan and a similar property. The map is a
 * GoogleMap over a reflective proxy delegate that collects markers into the shared markers list,
 * and it has to be handed to onMapReady between create and start. tapOpens and follow each consume
 * the next intent the screen started, so taps are checked in the order they happen. The other two
 * tests open the detail straight from a project id, to cover an unknown id and a project whose
 * links are missing.
 */
package calvetra.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import calvetra.app_util.CommonValues
import calvetra.db_.AppDatabase
import calvetra.ui_.home.views.HomeActivity
import calvetra.ui_.home.views.detail.PropertyDetailActivity
import calvetra.ui_.settings.views_.FullImageActivity
import com.belnonor.setup.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailJobTest {

    /**
     * Finds the list by id, then waits through RecyclerView.row until that position has a laid-out
     * view holder.
     */
    private fun Activity.row(list: Int, position: Int): View = findViewById<RecyclerView>(list).row(position)

    // The map's part (no Play services here): a GoogleMap whose delegate keeps the markers added to it.
    private val markers = ArrayList<MarkerOptions>()
    /**
     * Every delegate call returns null. Only addMarker has a side effect: its first argument is
     * cast to MarkerOptions and appended to markers, so the assertions read exactly what the
     * screen asked the map to draw.
     */
    private fun readyMap() = GoogleMap(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, m, args ->
        if (m.name == "addMarker") markers.add(args[0] as MarkerOptions)
        null
    } as IGoogleMapDelegate)

    /**
     * Clicks the view and pops the next started intent. It returns that intent's data string only
     * for ACTION_VIEW, so a tap that starts nothing, or starts some other kind of intent, gives
     * null.
     */
    private fun PropertyDetailActivity.tapOpens(id: Int): String? {
        findViewById<View>(id).performClick()
        val intent = shadowOf(this).nextStartedActivity
        return if (intent?.action == Intent.ACTION_VIEW) intent.dataString else null
    }

    @Test
    fun featuredProjectOpensItsFilledDetail() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Row 0 of the featured list is the project this test expects to see filled, named Harbour
        // Heights.
        home.row(R.id.homeFeaturedRecyclar, 0).performClick()
        // the map is ready once the screen is created, before the detail's answer is handled
        val started = Robolectric.buildActivity(PropertyDetailActivity::class.java, shadowOf(home).nextStartedActivity).create()
        started.get().onMapReady(readyMap())
        // The rest of the lifecycle runs only after the map is in place, so the marker can be
        // added whenever the answer is handled.
        val detail = started.start().resume().visible().get()
        assertEquals("Harbour Heights", detail.text(R.id.projectNameDetail))
        // The marker is added after the server's answer arrives, so the test waits on the main
        // looper until the proxy has recorded it.
        waitFor { markers.isNotEmpty() }

        // The expected texts are in the same order as the view ids below, and map reads each
        // view's text in turn.
        assertEquals(listOf("Link Road, Andheri West, Mumbai 400053", "₹ 1.2 Cr - 2.6 Cr", "Under Construction", "Coastline Developers",
            "3 Towers, 240 Units", "4.5 Acres", "2BHK, 3BHK", "Pending", "P51800011101", "View Now", "Download", "Click Here"),
            listOf(R.id.projectAddressDetail, R.id.projectCostDetail, R.id.projectConstStatusDetail, R.id.projectDeveloperDetail,
                R.id.projectTowersDetail, R.id.projectAreaDetail, R.id.projectConfigDetail, R.id.projectOccupancyDetail,
                R.id.reraNumberDetail, R.id.walkThroughTxt, R.id.downloadBrochureTxt, R.id.reraCretificateTxt).map { detail.text(it) })
        assertTrue(detail.text(R.id.projectDescDetail).startsWith("Two and three bedroom homes"))
        assertEquals(4, detail.findViewById<RecyclerView>(R.id.amenitiesRecyclar).adapter!!.itemCount)
        val pager = detail.findViewById<ViewPager>(R.id.viewpagerDetail)
        assertEquals(3, pager.adapter!!.count)
        // Page 0 of the pager is the video page, so its player view is visible.
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById<View>(R.id.adapterPlayer).visibility)
        // the video page's player stops observing the screen once its page is dropped
        val observers = (detail.lifecycle as LifecycleRegistry).observerCount
        // Jumping to page 2 without smooth scrolling leaves page 0 outside ViewPager's default
        // offscreen limit of one page (pages 1 and 2 stay), so page 0 is destroyed and its
        // player's observer goes with it.
        pager.setCurrentItem(2, false)
        assertEquals(observers - 1, (detail.lifecycle as LifecycleRegistry).observerCount)
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.floorsRecyclar).adapter!!.itemCount)
        assertEquals("690 sq.ft.", detail.row(R.id.floorsRecyclar, 0).findViewById<TextView>(R.id.floorCarpetArea).text.toString())
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.similarPropertyRecyclar).adapter!!.itemCount)
        // single also checks that exactly one marker was added.
        assertEquals(LatLng(19.1364, 72.8296), markers.single().position)
        assertEquals("Harbour Heights", markers.single().title)

        // Opening the detail stores it as a viewed property, and single requires that there is
        // exactly one such entry.
        val viewed = AppDatabase.getAppDatabase(detail).propertyDao().findByType(CommonValues.VIEWED_PROPERTY_TYPE).single()
        assertEquals("p101", viewed.propertyId)
        // Image links are full URLs on the stub server, so only their suffix is compared.
        assertTrue(viewed.propertyImage!!.endsWith("images/p101-1.png"))

        // the location tab scrolls its section into view
        detail.row(R.id.headersViewRecyclar, 7).performClick()
        // The smooth scroll advances on the main looper's clock, so two seconds of idling lets it
        // finish before scrollY is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(detail.findViewById<NestedScrollView>(R.id.Detailscroll_).scrollY > 0)

        // Each expected link is built from the stub server's base URL.
        val base = server.url()
        assertEquals(base + "images/p101-brochure.png", detail.tapOpens(R.id.downloadBrochureTxt))
        assertEquals(base + "videos/watch?v=p101walk", detail.tapOpens(R.id.walkThroughTxt))
        assertEquals(base + "images/p101-rera.png", detail.tapOpens(R.id.reraCretificateTxt))
        assertEquals(base + "images/p101-rera-page.png", detail.tapOpens(R.id.reraLinkDetail))

        detail.row(R.id.floorsRecyclar, 1).performClick()
        val plan = follow(detail, FullImageActivity::class.java).get()
        // Tapping the second floor row passes that plan's image URL to FullImageActivity in the
        // "Image" extra.
        assertTrue(plan.intent.getStringExtra("Image")!!.endsWith("images/p101-plan-3.png"))

        detail.row(R.id.similarPropertyRecyclar, 0).performClick()
        val similar = follow(detail, PropertyDetailActivity::class.java).get()
        assertEquals("p102", similar.intent.getStringExtra(CommonValues.Project_ID))
        // Opening a similar property starts a new detail and finishes this one.
        assertTrue(detail.isFinishing)
        // The new screen fetches its own answer, so the test waits until its cost text is filled.
        waitFor { similar.text(R.id.projectCostDetail).isNotEmpty() }
        assertEquals("Sea Breeze Residency", similar.text(R.id.projectNameDetail))
    }

    /**
     * Gives the detail only a Project_ID extra, so everything it shows comes from the server's
     * answer for that id.
     */
    private fun open(id: String) = Robolectric.buildActivity(PropertyDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PropertyDetailActivity::class.java).putExtra(CommonValues.Project_ID, id)).setup().get()

    @Test
    fun unknownProjectShowsTheServersMessage() {
        val detail = open("p999")
        // The snackbar's text view only exists in the decor view once the snackbar is shown.
        waitFor { detail.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("No project found for this id", detail.text(com.google.android.material.R.id.snackbar_text))
        // A project the server doesn't know is not stored as viewed.
        assertEquals(0, AppDatabase.getAppDatabase(detail).propertyDao().countProperty())
        for (id in listOf(R.id.downloadBrochureTxt, R.id.walkThroughTxt, R.id.reraCretificateTxt, R.id.reraLinkDetail)) assertNull(detail.tapOpens(id))
    }

    @Test
    fun missingLinksShowNotAvailableAndOpenNothing() {
        val detail = open("p102")
        waitFor { detail.text(R.id.projectCostDetail).isNotEmpty() }
        assertEquals("Received", detail.text(R.id.projectOccupancyDetail))
        // For p102, the brochure, walkthrough and RERA link texts read Not Available, and tapping
        // them starts no view intent.
        for (id in listOf(R.id.downloadBrochureTxt, R.id.walkThroughTxt, R.id.reraLinkDetail)) {
            assertEquals("Not Available", detail.text(id))
            assertNull(detail.tapOpens(id))
        }
        assertEquals("Click Here", detail.text(R.id.reraCretificateTxt))
        // With activity checking on, starting an intent that no activity resolves is not recorded
        // as a started view intent, so the certificate tap is expected to give null.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no app here views the certificate
        assertNull(detail.tapOpens(R.id.reraCretificateTxt))
    }
}
