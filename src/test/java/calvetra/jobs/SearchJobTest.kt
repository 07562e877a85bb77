/*
 * Drives the property search form and its pickers on a simulated device. deviceAt grants location,
 * supplies a fix and sets the city the geocoder should name, before SearchActivity opens, so the
 * form picks up the current city. Tests then set prices by dragging the range bar with touch
 * events, choose a construction status and configuration chips, and tap view property, reading
 * back the SearchRequestModel sent to SearchResultActivity and the search row saved in the
 * database. pick runs CitySelectionActivity, either the city list or the locality places, and
 * hands its result back to the search screen, so the assertions see the form after the round trip.
 * The last tests open SearchResultActivity with the sent request and check its results, no-result
 * and similar-project views.
 */
package calvetra.jobs

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import calvetra.app_models.request_.SearchRequestModel
import calvetra.app_models.response_.CitiesResponseModel
import calvetra.app_util.CommonValues
import calvetra.app_util.chip_view.CollectionPicker
import calvetra.app_util.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import calvetra.db_.AppDatabase
import calvetra.net_.NetworkRequest
import calvetra.ui_.home.apapter_.GooglePlaceAdapter
import calvetra.ui_.home.apapter_.SearchedPropetiesAdapter
import calvetra.ui_.home.views.detail.PropertyDetailActivity
import calvetra.ui_.home.views.search.CitySelectionActivity
import calvetra.ui_.home.views.search.SearchActivity
import calvetra.ui_.home.views.search.SearchResultActivity
import com.beauty.board.networking.RestConfig
import com.belnonor.setup.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    // The device's part: location granted, a fix at (lat, lng), the geocoder naming its city.
    private fun deviceAt(lat: Double, lng: Double, city: String?) {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before the screen opens, so it can read a location
        // without asking.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // Hands a GPS fix, stamped with the current time, to the shadow LocationManager.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        DeviceGeocoder.city = city
    }

    private fun openSearch(): SearchActivity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()


    /**
     * Unlike tapRow, this does not idle the looper; snackbarAfter and the started-intent checks
     * work from the click itself.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * With NO_ID the whole row is clicked, otherwise the child view with that id, such as a remove
     * icon.
     */
    private fun RecyclerView.tapRow(position: Int, id: Int = View.NO_ID) {
        val row = row(position)
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
        // Lets work posted by the click run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Drags a thumb of the price bar from one step to another, as a finger would.
    private fun CrystalRangeSeekbar.drag(from: Int, to: Int) {
        // r is 12 dp in pixels, the inset kept at each end of the bar; at density 2 it is 24 px.
        val r = 12 * resources.displayMetrics.density
        // Maps a step from 1 to 100 onto the bar's width; for example, with r 12 and width 1000,
        // step 1 is at x 12, step 100 at 988 and step 25 at about 249.
        fun x(v: Int) = r + (v - 1) * (width - 2 * r) / 99
        // A press at the start step, then a move and a release at the target step, all at half the
        // bar's height, so the thumb under the press follows the finger.
        for ((action, v) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to))
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x(v), height / 2f, 0))
    }

    /**
     * Clicks the holder view inside the construction row rather than the row itself; the chip is
     * optional, and each chip click toggles that chip.
     */
    private fun SearchActivity.choose(construction: Int, chip: Int? = null) {
        findViewById<RecyclerView>(R.id.constructionStatusRecyclar).tapRow(construction, R.id.constructionStatusHolder)
        if (chip != null) findViewById<CollectionPicker>(R.id.collection_item_picker).getChildAt(chip).performClick()
    }

    /**
     * Fails unless the last start was SearchResultActivity; peek leaves the intent queued rather
     * than taking it.
     */
    private fun SearchActivity.requestSent(): SearchRequestModel {
        val started = shadowOf(this).peekNextStartedActivity()
        assertEquals(SearchResultActivity::class.java.name, started.component!!.className)
        return started.getSerializableExtra(CommonValues.SEARCH_QUERY) as SearchRequestModel
    }

    // Runs a picker opened from [from] and hands its result back the way the system does.
    private fun <T : Activity> pick(from: Activity, type: Class<T>, user: (T) -> Unit) {
        val picker = follow(from, type).get()
        user(picker)
        // The picker must have finished itself before its result is delivered.
        assertEquals(true, picker.isFinishing)
        shadowOf(from).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * setText passes through the field's text watchers, which is what makes the lists below
     * filter.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    // Job 4
    @Test
    fun searchFormFilledByLocationSavesSearchAndOpensResults() {
        deviceAt(19.076, 72.8777, "Mumbai")
        val search = openSearch()
        assertEquals("Mumbai", search.text(R.id.currentCityText))
        // Moves the max thumb from step 100 down to 25.
        search.findViewById<CrystalRangeSeekbar>(R.id.rangeSeekbar1).drag(100, 25)
        // Row 1 is expected to be UNDER_CONSTRUCTION and chip 0 TWO_BHK.
        search.choose(construction = 1, chip = 0)
        search.tap(R.id.view_Property_btn)

        val req = search.requestSent()
        // Position from the fix, city name from the geocoder.
        assertEquals(listOf(19.076, 72.8777, "Mumbai"), listOf(req.lat, req.lng, req.city_name))
        assertEquals(listOf("UNDER_CONSTRUCTION"), req.construction)
        assertEquals(listOf("TWO_BHK"), req.configuration)
        // The request carries prices in crore: step 1 gives "0.1" and step 25 gives "2.5".
        assertEquals(listOf("0.1", "2.5"), listOf(req.minPrice, req.maxPrice))
        // single() fails unless exactly one search row was saved.
        val saved = AppDatabase.getAppDatabase(search).propertyDao().findByType(CommonValues.SEARCHED_PROPERTY_TYPE).single()
        assertEquals("Mumbai", saved.searchedCity)
        val savedReq = Gson().fromJson(saved.propertyData, SearchRequestModel::class.java)
        // The saved copy keeps labels such as "10 Lac." and "2.5 Cr.", unlike the request's plain
        // numbers.
        assertEquals(listOf("10 Lac.", "2.5 Cr."), listOf(savedReq.minPrice, savedReq.maxPrice))
    }

    @Test
    fun priceLabelsSwitchFromLacToCroreAndPostCrore() {
        val locale = Locale.getDefault()
        // The assertions below still expect a dot in "0.9" and "1.0" while the default locale
        // writes decimals with a comma.
        Locale.setDefault(Locale.GERMANY) // a comma for the decimal point
        try {
            pricesOnTheBar()
        } finally {
            // Restores the locale, so later tests in the same run do not inherit the German one.
            Locale.setDefault(locale)
        }
    }

    private fun pricesOnTheBar() {
        deviceAt(19.076, 72.8777, "Mumbai")
        val search = openSearch()
        val bar = search.findViewById<CrystalRangeSeekbar>(R.id.rangeSeekbar1)
        // At the ends of the bar: step 1 reads "< ₹ 10 Lac.", step 100 reads "₹ 10 Cr.".
        assertEquals(listOf("< ₹ 10 Lac.", "₹ 10 Cr."), listOf(search.text(R.id.minText), search.text(R.id.maxText)))
        bar.drag(1, 5)
        bar.drag(100, 9)
        // The expected labels make each step worth 10 Lac: step 5 is 50 Lac, step 9 is 90 Lac.
        assertEquals(listOf("₹ 50 Lac.", "₹ 90 Lac."), listOf(search.text(R.id.minText), search.text(R.id.maxText)))
        bar.drag(5, 9)
        // Both thumbs now sit on step 9; the expected labels show that dragging right from there
        // moves the max thumb to step 10.
        bar.drag(9, 10)
        // Step 10 is 100 Lac, which is shown as "1 Cr.".
        assertEquals(listOf("₹ 90 Lac.", "₹ 1 Cr."), listOf(search.text(R.id.minText), search.text(R.id.maxText)))
        search.choose(construction = 0)
        search.tap(R.id.view_Property_btn)
        val req = search.requestSent()
        // 90 Lac and 100 Lac in crore.
        assertEquals(listOf("0.9", "1.0"), listOf(req.minPrice, req.maxPrice))
    }

    @Test
    fun viewPropertyNeedsConstructionAndChipsToggle() {
        deviceAt(19.076, 72.8777, "Mumbai")
        val search = openSearch()
        // With no construction status chosen, the form shows a snackbar...
        assertEquals("Please select construction status", search.snackbarAfter { search.tap(R.id.view_Property_btn) })
        assertNull(shadowOf(search).peekNextStartedActivity())
        // ...starts no results screen and saves no search row.
        assertEquals(0, AppDatabase.getAppDatabase(search).propertyDao().countProperty())

        val chips = search.findViewById<CollectionPicker>(R.id.collection_item_picker)
        // Row 3 is expected to be READY_TO_MOVE. Chip 0 goes on, chip 1 goes on, and a second
        // click turns chip 0 off again, leaving only THREE_BHK.
        search.choose(construction = 3, chip = 0)
        chips.getChildAt(1).performClick()
        chips.getChildAt(0).performClick()
        search.tap(R.id.view_Property_btn)
        val req = search.requestSent()
        assertEquals(listOf("READY_TO_MOVE"), req.construction)
        assertEquals(listOf("THREE_BHK"), req.configuration)
    }

    @Test
    fun locationArrivesOnceThePermissionIsGranted() {
        // No permission is granted here, so the screen first asks for fine location and shows no
        // city.
        val search = openSearch()
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(search).lastRequestedPermission.requestedPermissions[0])
        assertEquals("", search.text(R.id.currentCityText))
        deviceAt(18.5204, 73.8567, null)
        // The permission result is delivered by hand; 0 is PackageManager.PERMISSION_GRANTED. With
        // no city from the geocoder, the text stays empty.
        search.onRequestPermissionsResult(CommonValues.REQUEST_CODE_PERMISSIONS_LOCATION, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(0))
        assertEquals("", search.text(R.id.currentCityText))
        deviceAt(18.5204, 73.8567, "Pune")
        search.onRequestPermissionsResult(CommonValues.REQUEST_CODE_PERMISSIONS_LOCATION, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(0))
        // The same result with a named city fills it in.
        assertEquals("Pune", search.text(R.id.currentCityText))
    }

    // Job 5
    @Test
    fun cityPickerReturnsTheTappedCity() {
        deviceAt(19.076, 72.8777, "Mumbai")
        val search = openSearch()
        search.tap(R.id.changeCityBtn)
        pick(search, CitySelectionActivity::class.java) { picker ->
            val list = picker.findViewById<RecyclerView>(R.id.cityRecyclar)
            // The city list is expected to hold three cities, and "pu" to leave one of them.
            waitFor { list.adapter!!.itemCount == 3 }
            picker.type(R.id.edSearchCity, "pu")
            waitFor { list.adapter!!.itemCount == 1 }
            list.tapRow(0)
        }
        assertEquals("Pune", search.text(R.id.currentCityText))
        search.choose(construction = 1)
        search.tap(R.id.view_Property_btn)
        val req = search.requestSent()
        // Choosing a city replaces the device's position with the city's id and coordinates: Pune,
        // not the Mumbai fix.
        assertEquals(listOf("Pune", "c2", 18.5204, 73.8567), listOf(req.city_name, req.city_id, req.lat, req.lng))
    }

    @Test
    fun cityFilterShowsNoResultTextWhenNothingMatches() {
        // No deviceAt here: the city list loads without a location.
        val search = openSearch()
        search.tap(R.id.changeCityBtn)
        val picker = follow(search, CitySelectionActivity::class.java).get()
        val list = picker.findViewById<RecyclerView>(R.id.cityRecyclar)
        val noResult = picker.findViewById<View>(R.id.noResultFoundTxt)
        waitFor { list.adapter!!.itemCount == 3 }
        picker.type(R.id.edSearchCity, "x")
        // A filter with no match hides the list and shows the no-result text; clearing the filter
        // brings all three cities back.
        waitFor { noResult.visibility == View.VISIBLE && list.visibility == View.GONE }
        picker.type(R.id.edSearchCity, "")
        waitFor { noResult.visibility == View.GONE && list.visibility == View.VISIBLE && list.adapter!!.itemCount == 3 }

        // A cities answer that arrives while a filter is on replaces the whole list.
        picker.type(R.id.edSearchCity, "pu")
        waitFor { list.adapter!!.itemCount == 1 }
        // Calls the response handler directly, with the cities request code, while "pu" is still
        // typed.
        picker.onResponse(CitiesResponseModel(1, "Cities", listOf(CitiesResponseModel.ResponseObj(73.8567, "Pune", "c2", 18.5204, false))),
            NetworkRequest.REQUEST_LIST_CITIES)
        picker.type(R.id.edSearchCity, "")
        waitFor { noResult.visibility == View.GONE }
        // After the filter is cleared only the one city from that answer remains, so the answer
        // replaced the list instead of merging into it.
        assertEquals(1, list.adapter!!.itemCount)
    }

    // Job 6
    @Test
    fun localityPickerReturnsTheChosenPlaceWithItsPosition() {
        deviceAt(19.076, 72.8777, "Mumbai")
        val search = openSearch()
        // The locality field opens the same picker activity, which here searches places as text is
        // typed.
        search.tap(R.id.searchLocalityField)
        pick(search, CitySelectionActivity::class.java) { picker ->
            val places = picker.findViewById<RecyclerView>(R.id.cityRecyclar)
            picker.type(R.id.autoCompleteEditText, "andheri")
            // Waits until typing has swapped the list's adapter for the place results.
            waitFor { places.adapter is GooglePlaceAdapter && places.adapter!!.itemCount == 2 }
            places.tapRow(0)
            // Done appears once a place has been selected.
            waitFor { picker.findViewById<View>(R.id.doneBtnToolbar).visibility == View.VISIBLE }
            picker.tap(R.id.doneBtnToolbar)
        }
        // The field shows each chosen locality's name followed by a comma.
        assertEquals("Andheri West,", search.text(R.id.searchLocalityField))
        search.tap(R.id.searchLocalityField)
        // Leaving the picker with back still delivers a result, and the earlier choice survives
        // it.
        pick(search, CitySelectionActivity::class.java) { it.onBackPressed() } // backing out keeps the choice
        search.choose(construction = 1)
        search.tap(R.id.view_Property_btn)
        // One [lat, lng] pair for each chosen place.
        assertEquals(listOf(listOf(19.1364, 72.8296)), search.requestSent().locations)
    }

    @Test
    fun localityPickerKeepsCityPlacesRefusesDuplicatesRestoresAndRemoves() {
        deviceAt(19.076, 72.8777, "Mumbai")
        val search = openSearch()
        search.tap(R.id.searchLocalityField)
        pick(search, CitySelectionActivity::class.java) { picker ->
            val places = picker.findViewById<RecyclerView>(R.id.cityRecyclar)
            picker.type(R.id.autoCompleteEditText, "wa") // Powai, Mumbai and Hinjewadi, Pune
            waitFor { places.adapter is GooglePlaceAdapter }
            // Two places match "wa", but only one is expected, the one in the device's city.
            assertEquals(1, places.adapter!!.itemCount)
            places.tapRow(0)
            waitFor { picker.findViewById<View>(R.id.doneBtnToolbar).visibility == View.VISIBLE }
            // Choosing the same place again is refused with a snackbar, and the selection keeps
            // one entry.
            assertEquals("Locality already selected", picker.snackbarAfter { places.tapRow(0) })
            assertEquals(1, picker.findViewById<RecyclerView>(R.id.selectedLocalityRecyclar).adapter!!.itemCount)
            picker.tap(R.id.doneBtnToolbar)
        }
        search.tap(R.id.searchLocalityField)
        // Reopened with follow alone, without delivering a result, only to inspect the selection
        // it restores.
        val again = follow(search, CitySelectionActivity::class.java).get()
        val selected = again.findViewById<RecyclerView>(R.id.selectedLocalityRecyclar)
        val done = again.findViewById<View>(R.id.doneBtnToolbar)
        // The earlier choice comes back selected, with Done already shown.
        assertEquals(listOf(1, View.VISIBLE), listOf(selected.adapter!!.itemCount, done.visibility))
        selected.tapRow(0, R.id.removeIcon)
        waitFor { done.visibility == View.GONE }
        // Removing the only locality empties the selection and hides Done.
        assertEquals(0, selected.adapter!!.itemCount)
    }

    // Job 7
    @Test
    fun resultsListTheSearchAndATapOpensTheDetail() {
        deviceAt(19.076, 72.8777, "Mumbai")
        val search = openSearch()
        search.choose(construction = 1)
        search.tap(R.id.view_Property_btn)
        // The search answer, as the app's service returns it, can be written out whole.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(RestConfig.Factory.create().getSearchList(search.requestSent()).blockingFirst())
        val results = follow(search, SearchResultActivity::class.java).get()
        val list = results.findViewById<RecyclerView>(R.id.searchRecyclarView)
        // Waits for the results adapter to be set and to hold one project.
        waitFor { list.adapter is SearchedPropetiesAdapter && list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, results.findViewById<View>(R.id.noSearchResultView).visibility)
        list.tapRow(0)
        val detail = shadowOf(results).nextStartedActivity
        assertEquals(PropertyDetailActivity::class.java.name, detail.component!!.className)
        // The result row's project id reaches the detail screen as Project_ID.
        assertEquals("p101", detail.getStringExtra(CommonValues.Project_ID))
    }

    @Test
    fun noResultShowsSimilarProjectsOrHidesTheirHeading() {
        deviceAt(18.5204, 73.8567, "Pune")
        val search = openSearch()
        // Row 0 with Pune is expected to find no project.
        search.choose(construction = 0) // nothing newly launched in Pune
        search.tap(R.id.view_Property_btn)
        val results = follow(search, SearchResultActivity::class.java).get()
        val similar = results.findViewById<RecyclerView>(R.id.searchSimilarRecyclarView)
        waitFor { results.findViewById<View>(R.id.noSearchResultView).visibility == View.VISIBLE }
        // With no results, the main list is hidden and the similar-projects heading and list are
        // shown, holding three entries.
        assertEquals(listOf(View.GONE, View.VISIBLE, 3), listOf(results.findViewById<View>(R.id.searchRecyclarView).visibility,
            results.findViewById<View>(R.id.property_youmayLike).visibility, similar.adapter!!.itemCount))
        similar.tapRow(0)
        assertEquals("p201", shadowOf(results).nextStartedActivity.getStringExtra(CommonValues.Project_ID))

        // No location and no city: the form asks for a locality.
        RuntimeEnvironment.getApplication().let { shadowOf(it).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION) }
        val nowhere = openSearch()
        nowhere.choose(construction = 0)
        // The screen's permission request is itself recorded as a started activity; clearing it
        // lets the check below see only what the button started.
        shadowOf(nowhere).clearNextStartedActivities() // the permission request
        assertEquals("Please select a locality", nowhere.snackbarAfter { nowhere.tap(R.id.view_Property_btn) })
        // The refused search starts nothing.
        assertNull(shadowOf(nowhere).peekNextStartedActivity())

        // A position without a city: nothing anywhere is both newly launched and a penthouse, and no city has similar ones.
        deviceAt(18.5204, 73.8567, null)
        val anywhere = openSearch()
        // Chip 5, together with construction row 0, is expected to match nothing.
        anywhere.choose(construction = 0, chip = 5)
        anywhere.tap(R.id.view_Property_btn)
        val none = follow(anywhere, SearchResultActivity::class.java).get()
        waitFor { none.findViewById<View>(R.id.noSearchResultView).visibility == View.VISIBLE }
        // With no similar projects either, their heading is hidden.
        assertEquals(View.GONE, none.findViewById<View>(R.id.property_youmayLike).visibility)
    }
}
