/*
 * Checks the three tabs of RecentSearchActivity against rows saved in the app database. save
 * writes a Property row of a given saved type, searched, viewed or contacted, and the tabs list
 * the rows of their own type. A tap on the first row is expected to open SearchActivity for a
 * search, PropertyDetailActivity with the project id for a viewed property, and
 * ContatDeveloperActivity with the parsed project for a contacted one. Further tests cover leaving
 * the screen at once, a viewed row with empty project data, and the text each tab shows when it
 * has no rows.
 */
package calvetra.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import calvetra.app_models.request_.SearchRequestModel
import calvetra.app_models.response_.ProjectDetailResponseModel
import calvetra.app_util.CommonValues
import calvetra.app_util.DateUtilizer
import calvetra.db_.AppDatabase
import calvetra.db_.Property
import calvetra.ui_.home.views.detail.ContatDeveloperActivity
import calvetra.ui_.home.views.detail.PropertyDetailActivity
import calvetra.ui_.home.views.search.RecentSearchActivity
import calvetra.ui_.home.views.search.SearchActivity
import calvetra.ui_.home.views.search.fragments.RecentContactedFragment
import calvetra.ui_.home.views.search.fragments.RecentSearchFragment
import calvetra.ui_.home.views.search.fragments.RecentViewedFragment
import com.belnonor.setup.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecentJobTest {
    /**
     * One project JSON serves as both the viewed row and the contacted row; its "_id" equals the
     * id passed to save, "p101".
     */
    private val project = """{"_id":"p101","name":"Harbour Heights","address":"Andheri West, Mumbai","price":"1.2 Cr","images":[]}"""

    // A row as the search, detail and contact screens store it.
    private fun save(type: String, data: String, id: String? = null) = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication())
        .propertyDao().insertAll(Property().apply {
            // Stays null for a search row, which has no project.
            propertyId = id
            savedType = type
            propertyData = data
            searchedCity = "Mumbai"
            searchedLocality = "Andheri West"
            // Today's day of the month, passed through getDayOfMonthSuffix, for example "dd" read
            // as 5.
            savedDate = DateUtilizer.getDayOfMonthSuffix(DateUtilizer.getCurrentDate("dd").toInt())
            savedFullDate = DateUtilizer.getCurrentDate(DateUtilizer.DEFAULT_DATE_FORMAT)
            // The saving time in milliseconds.
            timeStamp = System.currentTimeMillis()
        })

    /**
     * Runs every task the main looper has due within one second of simulated time, so the screen's
     * delayed work has run before any tab is used.
     */
    private fun openRecent(): RecentSearchActivity {
        val recent = Robolectric.buildActivity(RecentSearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return recent
    }

    // Shows the tab and returns its page's root view.
    private fun RecentSearchActivity.tab(button: Int, page: Class<out Fragment>): View {
        // The click alone is not enough; idling lets the fragment transaction run before the
        // fragment is looked up.
        findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // first throws NoSuchElementException if no fragment of that class was added, failing the
        // test there.
        return supportFragmentManager.fragments.first { page.isInstance(it) }.requireView()
    }

    private fun View.tapFirstRow() {
        findViewById<RecyclerView>(R.id.recentRecyclar).row(0).performClick()
    }

    // Job 10
    @Test
    fun recentTabsListStoredRowsAndTapsOpenTheirScreens() {
        // A search row stores a SearchRequestModel as JSON and has no property id.
        save(CommonValues.SEARCHED_PROPERTY_TYPE, Gson().toJson(SearchRequestModel().apply {
            minPrice = "50 Lac."; maxPrice = "2 Cr."; configuration = listOf("TWO_BHK")
        }))
        save(CommonValues.VIEWED_PROPERTY_TYPE, project, "p101")
        save(CommonValues.CONTACTED_PROPERTY_TYPE, project, "p101")
        val recent = openRecent()

        recent.tab(R.id.searchesBtn, RecentSearchFragment::class.java).tapFirstRow()
        // A search row reopens the search form.
        assertEquals(SearchActivity::class.java.name, shadowOf(recent).nextStartedActivity.component!!.className)

        recent.tab(R.id.viewdBtn, RecentViewedFragment::class.java).tapFirstRow()
        val detail = shadowOf(recent).nextStartedActivity
        assertEquals(PropertyDetailActivity::class.java.name, detail.component!!.className)
        // A viewed row passes its propertyId, not its JSON, as the Project_ID extra.
        assertEquals("p101", detail.getStringExtra(CommonValues.Project_ID))

        recent.tab(R.id.contactedBtn, RecentContactedFragment::class.java).tapFirstRow()
        val contact = shadowOf(recent).nextStartedActivity
        assertEquals(ContatDeveloperActivity::class.java.name, contact.component!!.className)
        // A contacted row passes the project parsed from propertyData, so its name must come
        // through as "Harbour Heights".
        assertEquals("Harbour Heights", (contact.getSerializableExtra(CommonValues.Project_DATA) as ProjectDetailResponseModel.ResponseObj).name)
    }

    @Test
    fun leavingWithinTheFirstSecondAndARowWithoutProjectDataAreSafe() {
        // Creates, starts and resumes the screen, then tears it down at once; the two seconds of
        // idling then run any tasks it had delayed, and the test fails if one of them throws.
        Robolectric.buildActivity(RecentSearchActivity::class.java).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // A viewed row with empty project data must still list, with an empty project name.
        save(CommonValues.VIEWED_PROPERTY_TYPE, "", "p101")
        val list = openRecent().tab(R.id.viewdBtn, RecentViewedFragment::class.java).findViewById<RecyclerView>(R.id.recentRecyclar)
        assertEquals("", list.row(0).findViewById<TextView>(R.id.serachProjectName).text.toString())
    }

    @Test
    fun emptyTabsShowTheirOwnTexts() {
        // No rows are saved in this test, so every tab is empty.
        val recent = openRecent()
        val texts = listOf(
            R.id.searchesBtn to RecentSearchFragment::class.java,
            R.id.viewdBtn to RecentViewedFragment::class.java,
            R.id.contactedBtn to RecentContactedFragment::class.java
        ).map { (button, page) ->
            val view = recent.tab(button, page)
            // An empty tab hides its list and shows its no-data view instead.
            assertEquals(View.GONE, view.findViewById<View>(R.id.recentRecyclar).visibility)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.noRecentSearchView).visibility)
            view.findViewById<TextView>(R.id.textViewNoData).text.toString()
        }
        // One text per tab, in the order the tabs are visited.
        assertEquals(listOf("You haven't searched any property yet", "You haven't viewed any property yet",
            "You haven't contacted any property yet"), texts)
    }
}
