/*
 * Shows the detail screen for one project: it reads the project ID and an optional summary from
 * the launching intent, asks the presenter for the full detail, and fills the text fields, image
 * pager, amenities grid, floor-plan strip, similar-project list and a map marker from the answer.
 * Each successful answer is also saved to the local database as a viewed property. The horizontal
 * header strip and the nested scroll view are linked both ways: tapping a header animates the
 * scroll to its section, and scrolling highlights the header of the section in view. A flag stops
 * that highlighting while the animated scroll runs. The map and the detail answer can arrive in
 * either order, so both onMapReady and a delayed call after setResponseData try to place the
 * marker.
 */
package calvetra.ui_.home.views.detail

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_core.CoreActivity
import calvetra.app_models.request_.RequestProjectDetailModel
import calvetra.app_models.response_.HomePropertiesResponseModel
import calvetra.app_models.response_.ProjectDetailResponseModel
import calvetra.app_util.AppUtils
import calvetra.app_util.CommonValues
import calvetra.app_util.DateUtilizer
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.db_.AppDatabase
import calvetra.db_.Property
import calvetra.net_.NetworkCodes
import calvetra.net_.NetworkRequest
import calvetra.ui_.home.apapter_.AmenitiesTypeAdapter
import calvetra.ui_.home.apapter_.FloorsAdapter
import calvetra.ui_.home.apapter_.PropertyDetailHeadersAdapter
import calvetra.ui_.home.apapter_.SimilarPropetiesAdapter
import calvetra.ui_.home.apapter_.pager.ListViewPagerAdapter
import calvetra.ui_.home.di_home.DaggerHomeComponent
import calvetra.ui_.home.di_home.HomeModule
import calvetra.ui_.home.home_mvp.HomePresenter
import calvetra.ui_.home.home_mvp.HomeView
import calvetra.ui_.settings.views_.FullImageActivity

import com.base.mvp.BasePresenter
import com.belnonor.setup.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.android.synthetic.main.layout_property_detail_activity.*

class PropertyDetailActivity : CoreActivity(), HomeView, OnMapReadyCallback {
    // The presenter arrives through injection in onActivityInject, so this callback has nothing to
    // store.
    override fun setPresenter(presenter: BasePresenter<*>) {
    }

    // Filled by the Dagger component built in onActivityInject; being lateinit, any read before
    // that throws.
    @Inject
    lateinit var presenter: HomePresenter

    // The presenter is injected and attached here, and getPropertyDetail uses it.
    override fun onActivityInject() {
        DaggerHomeComponent.builder()
            .appComponent(appcomponent)
            .homeModule(HomeModule())
            .build()
            .inject(this)
        // Attaching registers this activity as the HomeView that the presenter reports progress
        // and responses to.
        presenter.attachView(this)

    }

    // The synthetic view properties imported from layout_property_detail_activity refer to views
    // in this layout.
    override fun getScreenUi(): Int {
        return R.layout.layout_property_detail_activity
    }

    override fun hideProgress() {
        searchLoaderDetail.hide()

    }

    override fun showProgress() {
        searchLoaderDetail.show()

    }

    // Set from the intent in getIntentData and never changed afterwards; it is sent in the
    // request, joined into the saved key and passed on to the contact screen.
    private var projectID: String? = null
    // Holds the latest successful detail answer. Each reader outside setResponseData either checks
    // isInitialized first or runs inside a catch.
    private lateinit var projectDetailedObject: ProjectDetailResponseModel.ResponseObj

    override fun onResponse(data: Any, requestCode: Int) {
        // Only REQUEST_PROJECT_DETAIL is handled; any other request code falls through and does
        // nothing.
        when (requestCode) {
            NetworkRequest.REQUEST_PROJECT_DETAIL -> {
                val response = data as ProjectDetailResponseModel
                // On success with a null response_obj, neither the screen nor the database changes
                // and no message is shown.
                if (response.response_code == NetworkCodes.SUCCEES.nCodes) {
                    val responseObj = response.response_obj
                    if (responseObj != null) {
                        setResponseData(responseObj)
                        // The whole answer is stored as Gson JSON in propertyData, so a saved row
                        // keeps every detail field, not only the ones shown here.
                        val property = Property()
                        val gson = Gson()
                        val json = gson.toJson(responseObj)
                        property.propertyData = json;
                        property.propertyId = projectID
                        try {
                            // If getPropertyImage throws, the fallback takes the first image's
                            // value whatever its type.
                            property.propertyImage = getPropertyImage(responseObj.images)
                        } catch (ex: Exception) {
                            property.propertyImage = responseObj.images.get(0).value
                        }

                        property.savedType = CommonValues.VIEWED_PROPERTY_TYPE
                        // The key joins ID and type with "@", so project "abc" gives "abc@"
                        // followed by the viewed type, the same key on every visit.
                        property.propertyIdwithType =
                            projectID + "@" + CommonValues.VIEWED_PROPERTY_TYPE
                        // Today's day of month is read as "dd" and turned into an Int before the
                        // suffix call, for example "05" becomes 5.
                        property.savedDate =
                            DateUtilizer.getDayOfMonthSuffix(
                                DateUtilizer.getCurrentDate("dd").toInt()
                            )
                        // If formatting with the default pattern throws, the second pattern is
                        // used instead.
                        try {
                            property.savedFullDate =
                                DateUtilizer.getCurrentDate(DateUtilizer.DEFAULT_DATE_FORMAT)
                        } catch (ex: Exception) {

                            property.savedFullDate =
                                DateUtilizer.getCurrentDate(DateUtilizer.DEFAULT_DATE_FORMAT_ONE_PLUS)
                        }
                        // Wall-clock milliseconds at the moment the answer is handled.
                        property.timeStamp = System.currentTimeMillis()

                        // store property as viewed
                        AppDatabase.getAppDatabase(this).propertyDao()
                            .insertAll(property)
                    }

                } else {
                    // Any non-success code shows the server's message and leaves the screen as the
                    // intent data filled it.
                    AppUtils.showSnackBar(this, response.response_message)
                }
            }
        }
    }

    // Looks at the first two entries at most. If the first is not "VIDEO", its value is returned.
    // [VIDEO, IMAGE] returns the second value. [VIDEO] alone, an empty list or null all return the
    // four-letter string "null", not a Kotlin null.
    private fun getPropertyImage(images: List<ProjectDetailResponseModel.ResponseObj.Image>?): String {
        if (images != null && images.size > 0) {
            if (images[0].type == "VIDEO") {
                if (images.size > 1) {
                    return images[1].value
                }
            } else {
                return images[0].value

            }
        }
        return "null"
    }

    // The click listeners set in onCreate read projectDetailedObject, so they depend on this
    // assignment having run.
    private fun setResponseData(responseObj: ProjectDetailResponseModel.ResponseObj) {
        projectDetailedObject = responseObj
        projectNameDetail.setText(responseObj.name)
        projectAddressDetail.setText(responseObj.address)

        // true shows the received text; false, or any exception while reading the flag, shows the
        // pending text.
        try {
            if (responseObj.is_occupancy) {
                projectOccupancyDetail.setText(R.string.strReceived)
            } else {
                projectOccupancyDetail.setText(R.string.strPending)

            }
        } catch (ex: Exception) {
            projectOccupancyDetail.setText(R.string.strPending)
        }

        try {
            projectDescDetail.setText(responseObj.description)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Concatenating with "" turns the number into text through toString; the RERA number below
        // is shown the same way.
        projectCostDetail.setText("" + responseObj.price)
        projectConstStatusDetail.setText(responseObj.construction_status)
        projectDeveloperDetail.setText(responseObj.developer_name)
        // With 3 towers and 120 units the text reads "3 <towers label>, 120 <units label>", the
        // labels coming from string resources.
        projectTowersDetail.setText("" + responseObj.towers + " " + getString(R.string.strTowers) + ", " + responseObj.units + " " + getString(
            R.string.str_units
        ))
        // A total_area of 4.5 is shown as "4.5 Acres"; the unit is a fixed English word, not a
        // resource.
        projectAreaDetail.setText("" + responseObj.total_area + " Acres")
        reraNumberDetail.setText("" + responseObj.rera_reg_no)
        // An empty link shows the not-available text, and the reraLinkDetail listener checks the
        // same length, so tapping does nothing then.
        if (responseObj.rera_link.length > 0) {
            reraLinkDetail.setText(responseObj.rera_link)

        } else {
            reraLinkDetail.setText(R.string.str_not_available)

        }

        // The three blocks that follow share one rule: a non-empty value shows an action label in
        // blue, while an empty value or an exception shows the not-available text in black. The
        // matching click listeners in onCreate test the same length.
        try {
            if (responseObj.video_walkthrough.length > 0) {
                walkThroughTxt.setText(R.string.view_now)
                walkThroughTxt.setTextColor(resources.getColor(R.color.textColorBlue))
            } else {
                walkThroughTxt.setText(R.string.str_not_available)
                walkThroughTxt.setTextColor(resources.getColor(R.color.colorBlack))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            walkThroughTxt.setText(R.string.str_not_available)
            walkThroughTxt.setTextColor(resources.getColor(R.color.colorBlack))

        }

        try {
            if (responseObj.brochure.length > 0) {
                downloadBrochureTxt.setText(R.string.str_download)
                downloadBrochureTxt.setTextColor(resources.getColor(R.color.textColorBlue))
            } else {
                downloadBrochureTxt.setText(R.string.str_not_available)
                downloadBrochureTxt.setTextColor(resources.getColor(R.color.colorBlack))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            downloadBrochureTxt.setText(R.string.str_not_available)
            downloadBrochureTxt.setTextColor(resources.getColor(R.color.colorBlack))
        }

        try {
            if (responseObj.rera_certificate.length > 0) {
                reraCretificateTxt.setTextColor(resources.getColor(R.color.textColorBlue))
                reraCretificateTxt.setText(R.string.strClickHera)
            } else {
                reraCretificateTxt.setTextColor(resources.getColor(R.color.colorBlack))
                reraCretificateTxt.setText(R.string.str_not_available)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            reraCretificateTxt.setTextColor(resources.getColor(R.color.colorBlack))
            reraCretificateTxt.setText(R.string.str_not_available)

        }

        // Every item gets a two-character ", " after it, the last one included: ["2 BHK", "3 BHK"]
        // builds "2 BHK, 3 BHK, " before the two removeLastChar calls. A null or empty list leaves
        // the field unchanged.
        if (responseObj.configurations != null && responseObj.configurations.size > 0) {
            val sb = StringBuilder()
            var i = 0
            val len = responseObj.configurations.size
            while (i < len) {
                sb.append(responseObj.configurations.get(i) + ", ")
                i++
            }
            projectConfigDetail.setText(
                AppUtils.removeLastChar(AppUtils.removeLastChar(sb.toString()))
            )
        }
        // The adapters below are updated only for non-empty lists, so an empty list keeps whatever
        // the adapter already holds.
        if (responseObj.amenities != null && !responseObj.amenities.isEmpty()) {
            amenitiesAdapter.updateAll(responseObj.amenities)
        }

        // Exceptions from building the pager are printed and skipped, so the rest of the screen
        // still fills.
        try {
            if (responseObj.images != null && !responseObj.images.isEmpty()) {
                setPager(responseObj.images)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (responseObj.plans != null && !responseObj.plans.isEmpty()) {
            floorsAdapter.updateAll(responseObj.plans)

        }

        // delay so that map fragment have sufficeint time to be initialised
        Handler().postDelayed({
            // Failures here are swallowed, including mMap not being set yet; in that case
            // onMapReady adds the marker.
            try {
                updateMapMarker(responseObj)
            } catch (ex: Exception) {

            }
        }, 10)
        // Exactly one of the list and the "no similar projects" text is visible after this block
        // runs normally.
        try {
            if (responseObj.similar_properties != null && !responseObj.similar_properties.isEmpty()) {
                similarPropertiesAdapter.updateAll(responseObj.similar_properties)
                similarPropertyRecyclar.visibility = View.VISIBLE
                noSimilarProjectText.visibility = View.GONE
            } else {
                similarPropertyRecyclar.visibility = View.GONE
                noSimilarProjectText.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


    }

    // Coordinates are read longitude first and latitude second, so index 1 becomes the latitude.
    // mMap is lateinit, so this throws if onMapReady has not run yet. The delayed caller catches
    // that, and onMapReady adds the marker later.
    private fun updateMapMarker(responseObj: ProjectDetailResponseModel.ResponseObj) {
        val location = LatLng(
            responseObj.loc.coordinates[1].toDouble(),
            responseObj.loc.coordinates[0].toDouble()
        )
        // moveCamera centres the map at once at the current zoom; the animation that follows then
        // zooms to DEFAULT_ZOOM (14) around the same point.
        mMap.addMarker(MarkerOptions().position(location).title(responseObj.name))
        mMap.moveCamera(CameraUpdateFactory.newLatLng(location))
        var cameraPosition = CameraPosition.Builder()
            .target(location) // Sets the center of the map
            .zoom(DEFAULT_ZOOM) // Sets the zoom
            .build() // Creates a CameraPosition from the builder

        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

    }

    // These HomeView callbacks do nothing here, so the screen keeps whatever the intent summary
    // filled in.
    override fun noResult() {
    }

    override fun onError() {
    }

    // All four adapters are created in initAdapter, which onCreate calls before the detail request
    // is posted.
    private lateinit var propertyDetailAdapter: PropertyDetailHeadersAdapter
    private lateinit var similarPropertiesAdapter: SimilarPropetiesAdapter
    private lateinit var amenitiesAdapter: AmenitiesTypeAdapter
    private lateinit var floorsAdapter: FloorsAdapter

    private var moreSwitcher = false
    // Assigned only in onMapReady; readers either check isInitialized or sit inside a catch.
    private lateinit var mMap: GoogleMap
    private val DEFAULT_ZOOM = 14.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // Points the companion's instance at the most recently created detail screen; reading it
       // before any onCreate throws because it is lateinit.
       instance =this
        setSupportActionBar(anim_toolbar)
        // The !! calls rely on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.mipmap.back_ico))
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // Adapters exist before getIntentData posts the request, and the request runs only after
        // onCreate returns, so the response always finds its adapters and views ready.
        initAdapter()
        viewCollapsingMode()
        viewClickManagement()
        getIntentData()
        initMap()

        // The links do nothing until the detail answer has arrived.
        downloadBrochureTxt.setOnClickListener {
            if (::projectDetailedObject.isInitialized && projectDetailedObject.brochure.length > 0) {
                val uri = Uri.parse(projectDetailedObject.brochure)
                val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(browserIntent)
                } catch (ex: ActivityNotFoundException) {
                }
            }
        }
        walkThroughTxt.setOnClickListener {
            if (::projectDetailedObject.isInitialized && projectDetailedObject.video_walkthrough.length > 0) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(projectDetailedObject.video_walkthrough)
                try {
                    startActivity(intent)
                } catch (ex: ActivityNotFoundException) {

                }
            }
        }

        reraCretificateTxt.setOnClickListener {
            if (::projectDetailedObject.isInitialized && projectDetailedObject.rera_certificate.length > 0) {
                val uri = Uri.parse(projectDetailedObject.rera_certificate)
                val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(browserIntent)
                } catch (ex: ActivityNotFoundException) {
                }
            }
        }
        reraLinkDetail.setOnClickListener {
            if (::projectDetailedObject.isInitialized && projectDetailedObject.rera_link.length > 0) {
                val uri = Uri.parse(projectDetailedObject.rera_link)
                val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(browserIntent)
                } catch (ex: ActivityNotFoundException) {
                }
            }
        }
        // While a header-click animation runs, scrollingFromHeaderClick skips all highlighting.
        // Otherwise the headers are tested in section order and each visible one calls
        // setSelected, so the last visible header in this order decides the highlight. At scrollY
        // 0, the first header is forced instead.
        Detailscroll_.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val count = Detailscroll_.childCount
            for (i in 0 until count) {
                val child = Detailscroll_.getChildAt(i)
                if (child != null && !scrollingFromHeaderClick) {
                    val bounds = Rect()
                    Detailscroll_.getHitRect(bounds)
                    // getLocalVisibleRect returns true while any part of the header is on screen,
                    // filling bounds with that visible part.
                    if (projectDescHeader.getLocalVisibleRect(bounds)) {
                        propertyDetailAdapter.setSelected(0)
                        headersViewRecyclar.scrollToPosition(0)
                    }
                    if (projectDetailHeader.getLocalVisibleRect(bounds)) {
                        propertyDetailAdapter.setSelected(1)
                        headersViewRecyclar.scrollToPosition(1)

                    }
                    if (reraDetailHeader.getLocalVisibleRect(bounds)) {
                        propertyDetailAdapter.setSelected(2)
                        headersViewRecyclar.scrollToPosition(2)
                    }
                    if (amimitiesHeader.getLocalVisibleRect(bounds)) {
                        propertyDetailAdapter.setSelected(3)
                        headersViewRecyclar.scrollToPosition(3)

                    }
                    if (floorPlansHeader.getLocalVisibleRect(bounds)) {
                        propertyDetailAdapter.setSelected(4)
                        headersViewRecyclar.scrollToPosition(4)

                    }
                    if (downloadsHeader.getLocalVisibleRect(bounds)) {
                        propertyDetailAdapter.setSelected(5)
                        headersViewRecyclar.scrollToPosition(5)

                    }
                    if (walkThroughHeader.getLocalVisibleRect(bounds)) {
                        propertyDetailAdapter.setSelected(6)
                        headersViewRecyclar.scrollToPosition(6)

                    }
                    // locationsHeader is tested twice, first for 6 and then for 7; the later test
                    // runs last, so a visible locations header ends at position 7.
                    if (locationsHeader.getLocalVisibleRect(bounds)) {
                        propertyDetailAdapter.setSelected(6)
                        headersViewRecyclar.scrollToPosition(6)

                    }
                    if (locationsHeader.getLocalVisibleRect(bounds)) {
                        propertyDetailAdapter.setSelected(7)
                        headersViewRecyclar.scrollToPosition(7)
                    }
                    // This test runs last, so at the very top position 0 wins over any other
                    // match.
                    if (scrollY == 0) {
                        propertyDetailAdapter.setSelected(0)
                        headersViewRecyclar.scrollToPosition(0)
                    }
                }
            }

        })
    }

    companion object {
        /**
         * Lint flags an Activity held in a static field, and this suppresses that warning for
         * instance.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: PropertyDetailActivity

    }

    // The cast throws if R.id.map is not a SupportMapFragment. getMapAsync answers through
    // onMapReady, which is why this activity implements OnMapReadyCallback.
    private fun initMap() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    // A new adapter is built on every call, replacing any earlier pager contents.
    private fun setPager(images: List<ProjectDetailResponseModel.ResponseObj.Image>) {
        val viewPagerAdapter = ListViewPagerAdapter(this, images)
        viewpagerDetail.setAdapter(viewPagerAdapter)
    }

    // Project_ID is required: getPropertyDetail dereferences it with !!. Project_DATA is
    // optional, and if it is absent or of another type, the cast failure is swallowed. When
    // present, it fills name and address before the detail response arrives.
    private fun getIntentData() {
        projectID = intent.getStringExtra(CommonValues.Project_ID)
        var intentData: HomePropertiesResponseModel.ResponseObj? = null
        try {
            intentData = intent.getSerializableExtra(CommonValues.Project_DATA) as HomePropertiesResponseModel.ResponseObj
        } catch (ex: Exception) {
        }

        if (intentData != null) {
            projectNameDetail.setText(intentData.name)
            projectAddressDetail.setText(intentData.address)
        }

        // Posting defers the request to the main looper, after onCreate has also set up the map
        // and click listeners.
        Handler().post {
            getPropertyDetail()
        }

    }

    // The request code passed here is the one onResponse matches on to treat the answer as project
    // detail.
    private fun getPropertyDetail() {
        presenter.getProjectDetail(
            NetworkRequest.REQUEST_PROJECT_DETAIL, RequestProjectDetailModel(
                projectID!!
            )
        )
    }

    private fun viewClickManagement() {
        // Passes this project's ID and full detail to the contact screen, with isFromDetail set to
        // true.
        contactDevBtn.setOnClickListener { v ->
            try {
                val extras = Bundle()
                extras.putString(CommonValues.Project_ID, projectID)
                // If the read or the switch throws, the exception is swallowed and nothing opens.
                extras.putSerializable(CommonValues.Project_DATA, projectDetailedObject)
                extras.putBoolean(CommonValues.isFromDetail, true)
                activitySwitcher(
                    this,
                    ContatDeveloperActivity::class.java, extras
                )

            } catch (ex: Exception) {
            }

        }

    }

    // Only the toolbar's home item acts, by going back, yet true is returned for every item, so no
    // item reaches the superclass handler.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return true
    }


    // Header positions 0 to 7 map to the same sections, in the same order, as the indices the
    // scroll listener selects.
    private fun initAdapter() {
        propertyDetailAdapter = PropertyDetailHeadersAdapter(
            this,
            AppUtils.getProjectDetailHeaders(this),
            object : OnItemClickListener<Any> {
                override fun onItemClick(v: View, position: Int, flag: Int, data: Any?) {
                    // The scroll is posted to Detailscroll_, so the section tops are read after
                    // the current layout pass has finished.
                    Detailscroll_.post {
                        when (position) {
                            0 -> scrollToView(projectDescHeader)
                            1 -> scrollToView(projectDetailHeader)
                            2 -> scrollToView(reraDetailHeader)
                            3 -> scrollToView(amimitiesHeader)
                            4 -> scrollToView(floorPlansHeader)
                            5 -> scrollToView(downloadsHeader)
                            6 -> scrollToView(walkThroughHeader)
                            7 -> scrollToView(locationsHeader)
                        }
                    }
                }
            })
        headersViewRecyclar.adapter = propertyDetailAdapter
        headersViewRecyclar.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // With nested scrolling off, these horizontal lists do not hand vertical scroll to the
        // outer scroll view.
        headersViewRecyclar.isNestedScrollingEnabled = false

        //amenitiesRecyclar
        amenitiesAdapter = AmenitiesTypeAdapter(
            this,
            ArrayList(),
            object : OnItemClickListener<Any> {
                override fun onItemClick(v: View, position: Int, flag: Int, obj: Any?) {
                }
            })
        amenitiesRecyclar.adapter = amenitiesAdapter
        // Amenities are laid out three per row.
        amenitiesRecyclar.layoutManager = GridLayoutManager(this, 3)
        amenitiesRecyclar.isNestedScrollingEnabled = false

        // floorsRecyclar
        floorsAdapter = FloorsAdapter(
            this,
            ArrayList(),
            object : OnItemClickListener<Any> {
                override fun onItemClick(v: View, position: Int, flag: Int, obj: Any?) {
                    val intent = Intent(
                        this@PropertyDetailActivity,
                        FullImageActivity::class.java
                    )
                    // The clicked item must carry a String image; any other type makes this cast
                    // throw.
                    intent.putExtra("Image", obj as String)
                    val option =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this@PropertyDetailActivity,
                            v,
                            v.transitionName
                        )

                    startActivity(intent, option.toBundle())

                }
            })
        floorsRecyclar.adapter = floorsAdapter
        floorsRecyclar.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        floorsRecyclar.isNestedScrollingEnabled = false

        // similar property recyclar
        similarPropertiesAdapter = SimilarPropetiesAdapter(
            this,
            ArrayList(),
            object :
                OnItemClickListener<Any> {
                // Opens a fresh detail screen for the tapped project, passing its ID and summary
                // under the same keys getIntentData reads, then finishes this one so Back does not
                // return here.
                override fun onItemClick(v: View, position: Int, flag: Int, obj: Any?) {
                    val intent = Intent(
                        this@PropertyDetailActivity,
                        PropertyDetailActivity::class.java
                    )
                    intent.putExtra(
                        CommonValues.Project_ID,
                        similarPropertiesAdapter.getselctedPosition(position)._id
                    )
                    intent.putExtra(
                        CommonValues.Project_DATA,
                        similarPropertiesAdapter.getselctedPosition(
                            position
                        )
                    )
                    val option =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this@PropertyDetailActivity,
                            v,
                            v.transitionName
                        )
                    startActivity(intent, option.toBundle())
                    finish()
                }
            })
        similarPropertyRecyclar.adapter = similarPropertiesAdapter
        similarPropertyRecyclar.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        similarPropertyRecyclar.isNestedScrollingEnabled = false
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // A map that gets ready after the detail answer gets its marker here.
        if (::projectDetailedObject.isInitialized) try {
            updateMapMarker(projectDetailedObject)
        } catch (ex: Exception) {
        }
    }

    // True from the start to the end of the header-click scroll animation. Cancelling an Animator
    // also triggers onAnimationEnd, so a cancelled scroll clears it too.
    private var scrollingFromHeaderClick = false

    // The scroll is animated to the section's top. The dispatch calls then report that distance to
    // any nested-scrolling parent, and stopNestedScroll closes that nested scroll.
    fun scrollToView(vw: View) {
        val top = findTopRelativeToParent(Detailscroll_, vw)
        scrollToPosition(top)
        Detailscroll_.dispatchNestedPreScroll(0, top, null, null)
        Detailscroll_.dispatchNestedScroll(0, 0, 0, top, null)
        Detailscroll_.stopNestedScroll()
    }

    // Adds each ancestor's top to the child's until it reaches a view whose id equals the parent's
    // id. A header at top 40 inside a container at top 300 gives 340. The child must sit under
    // parent, or the walk reaches a non-View parent and the cast throws.
    private fun findTopRelativeToParent(
        parent: ViewGroup,
        child: View
    ): Int {
        var top = child.top
        var ancestor = child.parent as View
        while (ancestor.id != parent.id) {
            top += ancestor.top
            ancestor = ancestor.parent as View
        }
        return top
    }

    private fun viewCollapsingMode() {
    }

    // ObjectAnimator drives the scroll view's scrollX and scrollY setters over one second, moving
    // X to 0 and Y to top together. The listener raises scrollingFromHeaderClick at the start and
    // lowers it at the end.
    fun scrollToPosition(top: Int) {
        val scrollXAnimator = ObjectAnimator.ofInt(Detailscroll_, "scrollX", 0)
        val scrollYAnimator = ObjectAnimator.ofInt(Detailscroll_, "scrollY", top)
        val set = AnimatorSet()
        set.setDuration(1000L)
        set.playTogether(scrollXAnimator, scrollYAnimator)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                scrollingFromHeaderClick = false
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                scrollingFromHeaderClick = true
            }

        })
        set.start()
    }
}
