/*
 * Robolectric tests of the About screen reached from HomeActivity. The header tabs switch the web
 * view between four site pages and mark the chosen tab, and a web page error brings up a snackbar.
 * JUnit makes a new instance for each test, so the About screen is opened anew through the home
 * menu every time.
 */
package calvetra.jobs

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import calvetra.net_.NetworkConstant
import calvetra.ui_.home.views.HomeActivity
import calvetra.ui_.home.views.about.AboutActivity
import com.belnonor.setup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AboutJobTest {
    /**
     * Opens HomeActivity, clicks the about menu button and takes the AboutActivity that the click
     * started.
     */
    private val about: AboutActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().let { home ->
        home.findViewById<View>(R.id.menuAbutBtn).performClick()
        follow(home, AboutActivity::class.java).get()
    }
    private val web = about.findViewById<WebView>(R.id.webView)

    @Test
    fun bannerAndHeaderTabsLoadTheFourSitePages() {
        val tabs = about.findViewById<RecyclerView>(R.id.headersRecyclar)
        // A view at position 3 means all four tabs are laid out before any is read.
        waitFor { tabs.findViewHolderForAdapterPosition(3) != null }
        assertEquals(about.getString(R.string.about_us), about.findViewById<TextView>(R.id.titleToolbar).text)
        assertNotNull(about.findViewById<ImageView>(R.id.header).drawable)
        // Before any tap, the screen shows the About page.
        assertEquals(NetworkConstant.ABOUT_URL, shadowOf(web).lastLoadedUrl)

        // Visits tabs 1, 2 and 3, then returns to 0, so coming back to a tab that was left is also
        // checked.
        for ((pos, url) in listOf(1 to NetworkConstant.CONDUCT_URL, 2 to NetworkConstant.WHO_URL,
                3 to NetworkConstant.CSR_URL, 0 to NetworkConstant.ABOUT_URL)) {
            val tab = tabs.findViewHolderForAdapterPosition(pos)!!.itemView
            tab.findViewById<View>(R.id.headerName).performClick()
            waitFor { shadowOf(web).lastLoadedUrl == url }
            assertTrue(URL(url).readText().isNotEmpty()) // the site serves that page
            // Each tapped tab shows its selectorLine once its page has loaded.
            assertEquals(View.VISIBLE, tabs.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.selectorLine).visibility)
        }
        // Labels are read in adapter order, 0 to 3.
        assertEquals(listOf("About", "Code of conduct", "Committee", "CSR"), (0..3).map {
            tabs.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.headerName).text.toString() })
    }

    @Test
    fun aPageErrorShowsTheSnackbar() {
        // WebResourceRequest is an interface, so a main-frame GET for ABOUT_URL is built inline.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(NetworkConstant.ABOUT_URL)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // Calls the installed client's onReceivedError directly with a host lookup failure and
        // expects the snackbar's text.
        assertEquals("Error loading page", about.snackbarAfter { shadowOf(web).webViewClient.onReceivedError(web, request, error) })
    }
}
