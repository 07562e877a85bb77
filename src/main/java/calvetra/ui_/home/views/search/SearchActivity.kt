/*
 * Builds a property search request from user input and hands it to the results screen. Location
 * comes from three places: the device tracker through whereIAM, the city picker, and the locality
 * and address pickers through onActivityResult. Construction status, configuration chips and the
 * price seekbar each write their part into the shared searchRequest. The init methods only
 * register listeners, so searchRequest can be created after them in onCreate. It must exist before
 * any callback runs. The search button saves the request to the local database and then opens
 * SearchResultActivity, but only once a latitude is set and at least one construction status is
 * selected.
 */
package calvetra.ui_.home.views.search

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import calvetra.app_core.CoreActivity
import calvetra.app_models.other_.ADLocation
import calvetra.app_models.other_.ConfigurationTypeModel
import calvetra.app_models.other_.ConstructionStatusModel
import calvetra.app_models.request_.SearchRequestModel
import calvetra.app_models.response_.GooglePlaceResponseModel
import calvetra.app_util.AnimUtils
import calvetra.app_util.AppUtils
import calvetra.app_util.CommonValues
import calvetra.app_util.DateUtilizer
import calvetra.app_util.Prefs
import calvetra.app_util.chip_view.CollectionPicker
import calvetra.app_util.chip_view.Item
import calvetra.app_util.chip_view.OnItemClickListener
import calvetra.app_util.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import calvetra.app_util.location_utils.MapUtility
import calvetra.app_util.location_utils.MyTracker
import calvetra.db_.AppDatabase
import calvetra.db_.Property
import calvetra.ui_.home.apapter_.ConfigurationTypeAdapter
import calvetra.ui_.home.apapter_.ConstructionStatusAdapter
import calvetra.ui_.home.di_home.DaggerHomeComponent
import calvetra.ui_.home.di_home.HomeModule
import calvetra.ui_.home.home_mvp.HomePresenter
import calvetra.ui_.home.home_mvp.HomeView

import com.base.mvp.BasePresenter
import com.base.mvp.BaseView
import com.belnonor.setup.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import javax.inject.Inject

/**
 * Works as the HomeView for the injected presenter and as the listener that MyTracker reports the
 * device location to.
 */
class SearchActivity : CoreActivity(), HomeView, MyTracker.ADLocationListener {

    val TAG: String = SearchActivity::class.java.simpleName

    @Inject
    lateinit var presenter: HomePresenter

    /**
     * Display labels such as "50 Lac." or "2.5 Cr.", written by the seekbar listener. They stay
     * "0" until the seekbar first reports a change.
     */
    var minPrice: String = "0"
    var maxPrice: String = "0"

    /**
     * Numeric prices sent to the results screen: the seekbar value divided by 10 and rounded to
     * one decimal, so a value of 25 is posted as 2.5.
     */
    private var minvalueToPost: Double = 0.0
    private var maxvalueToPost: Double = 0.0
    private var mDefaultLocation: LatLng? = null
    private var multipleLocalityData: String? = null
    /**
     * Assigned in onCreate only after the listeners are registered. Every listener reads or writes
     * it, so none may fire before that assignment.
     */
    private lateinit var searchRequest: SearchRequestModel

    /**
     * Set by whereIAM or by the city picker. Reading it before either has run throws, which
     * saveSearchedData and the locality click both catch.
     */
    private lateinit var selectedCity: String

    private lateinit var constructionStatusAdapter : ConstructionStatusAdapter
    private lateinit var configurationTypeAdapter: ConfigurationTypeAdapter

    /**
     * Any exception here is swallowed. The steps run in order, so a null city stops at the city
     * line: the request already holds the new coordinates, but selectedCity and the city label
     * keep their earlier values.
     */
    override fun whereIAM(loc: ADLocation?) {
        try {
            mDefaultLocation = LatLng(loc!!.lat, loc.longi)
            Prefs.putDouble(CommonValues.LATITUDE, loc.lat)
            Prefs.putDouble(CommonValues.LONGITUDE, loc.longi)
            Log.d("TAG", "whereIAM " + loc.address)
            searchRequest.lat = loc.lat
            searchRequest.lng = loc.longi
            searchRequest.city_name = loc.city
            selectedCity = loc.city!!
            findViewById<TextView>(R.id.currentCityText).text = selectedCity
        } catch (e: Exception) {

        }
    }

    /**
     * The presenter is lateinit, so it can be attached to this view only after the component has
     * injected it.
     */
    override fun onActivityInject() {
        DaggerHomeComponent.builder()
                .appComponent(appcomponent)
                .homeModule(HomeModule())
                .build().inject(this)
        presenter.attachView(this)
    }

    /**
     * The HomeView callbacks below are empty, so nothing the presenter reports changes this
     * screen.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun noResult() {
    }

    override fun onError() {
    }

    override fun getScreenUi(): Int {
        return R.layout.layout_search_activity
    }

    override fun setPresenter(presenter: BasePresenter<*>) {
    }

    override fun onResponse(list: Any, requestCode: Int) {
    }

    /**
     * The init methods run before searchRequest exists, which is allowed because they only
     * register listeners. Tracking starts immediately when permission is already available.
     * Otherwise it waits for onRequestPermissionsResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnimUtils.moveAnimationX(findViewById(R.id.backBtntoolbar), false)
        AnimUtils.moveAnimationX(findViewById(R.id.backBtntoolbar), true)
        findViewById<TextView>(R.id.titleToolbar).setText(R.string.str_search_reside_property)
        findViewById<ImageView>(R.id.backBtntoolbar).setOnClickListener {
            onBackPressed()
        }
        initAdapter()
        initSeekBar()
        buttonClickView()
        configurationTypeChips()
        searchRequest = SearchRequestModel()
        // No position is known until the location or a picked city gives one.
        searchRequest.lat = null
        searchRequest.lng = null
        searchRequest.page = 1
        // Below API 23 there are no runtime permissions, so location tracking can start without
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            goNext()
        } else {
            if (checkAndRequestLocationPermissions())
                goNext()
        }
        focusOnView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is checked. A grant starts tracking. A denial shows a toast
        // and a snackbar that stays on screen until the user acts.
        if (requestCode == CommonValues.REQUEST_CODE_PERMISSIONS_LOCATION) {
            if (grantResults.size <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you receive empty arrays.
                Log.d(TAG, "User interaction was cancelled.")
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "User permissions granted.")
                goNext()
            } else {
                AppUtils.showToast("Enable Location permission from setting")
                Snackbar.make(
                        findViewById(R.id.rootViewSearch),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, object : View.OnClickListener {
                            override fun onClick(view: View) {
                                var intent = Intent()
                                // Opens this app's details page in system settings so the user can
                                // turn the location permission on by hand.
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                var uri = Uri.fromParts("package", packageName, null);
                                intent.setData(uri);
                                // The settings screen is launched as a new task, separate from
                                // this activity's task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The address picker changes only the coordinates, not the city name or the localities. A
        // missing latitude or longitude extra defaults to 0.0.
        if (requestCode == CommonValues.ADDRESS_PICKER_REQUEST) {
            try {
                if (data != null && data.getStringExtra(MapUtility.ADDRESS) != null) {
                    val selectedAddress = data.getStringExtra(MapUtility.ADDRESS)
                    val selectedLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0)
                    val selectedLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0)
                    AppUtils.showSnackBar(this, selectedAddress)
                    searchRequest.lat = selectedLatitude
                    searchRequest.lng = selectedLongitude
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == CommonValues.REQUEST_CODE_CITY) {
            if (data != null && data.getStringExtra("CityName") != null) {
                Log.d("city data", " " + data.getStringExtra("CityName"))
                Log.d(" loc ", " " + data.getDoubleExtra("lat", 0.0)
                        + "   and  " + data.getDoubleExtra("lng", 0.0))
                selectedCity = data.getStringExtra("CityName")!!
                findViewById<TextView>(R.id.currentCityText).text = data.getStringExtra("CityName")
                searchRequest.lat = data.getDoubleExtra("lat", 0.0)
                searchRequest.lng = data.getDoubleExtra("lng", 0.0)
                searchRequest.city_name = data.getStringExtra("CityName")
                // CityID may be absent from the result, in which case getStringExtra leaves
                // city_id null.
                searchRequest.city_id = data.getStringExtra("CityID")
                multipleLocalityData = null
                findViewById<TextView>(R.id.searchLocalityField).setText("")
                searchRequest.locations = ArrayList()
            }
        } else if (requestCode == CommonValues.REQUEST_CODE_CITY_DETAIL) {
            if (data != null && data.getStringExtra("LocalityName") != null) {
                Log.d("city detail", " " + data.getStringExtra("LocalityName"))
                Log.d(" loc ", " " + data.getDoubleExtra("lat", 0.0)
                        + "   and  " + data.getDoubleExtra("lng", 0.0))
                try {
                    findViewById<TextView>(R.id.searchLocalityField).text = data.getStringExtra("LocalityName")
                } catch (e: Exception) { }
                // The "multiple" extra is a JSON array of place predictions. It is kept so that
                // reopening the locality picker can pass the same selection back.
                multipleLocalityData = data.getStringExtra("multiple")
                val predictions = GsonBuilder().create().fromJson(multipleLocalityData, Array<GooglePlaceResponseModel.Prediction>::class.java)
                val localities = predictions.toList()
                try {
                    var builder = StringBuilder()
                    var newDataList = ArrayList<List<Double>>()
                    // Each locality contributes the first comma-separated part of its description.
                    // "Baner, Pune, Maharashtra" gives "Baner", so two picks build "Baner, Aundh,
                    // " before the text is passed to removeLastChar.
                    if(localities.size > 0) {
                        for (i in 0 until localities.size) {
                            builder.append(localities[i].description.split(",")[0] + ", ")
                            // Inserting at index i appends, because i always equals the list's
                            // current size at this point. Each entry is a two-element list holding
                            // the latitude and then the longitude.
                            newDataList.add(i, listOf(localities[i].laat, localities[i].lnng))
                        }
                        findViewById<TextView>(R.id.searchLocalityField).text = AppUtils.removeLastChar(builder.toString())
                        searchRequest.locations = newDataList
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (multipleLocalityData == null) {
                // Without a locality result or an earlier choice, the request goes out with an
                // empty locations list. Backing out keeps an earlier choice.
                searchRequest.locations = ArrayList()
            }
        }
    }

    /**
     * The tracker is given the application context and this activity as its listener. The location
     * comes back later through whereIAM.
     */
    private fun goNext(){
        MyTracker(applicationContext, this).track()
    }

    /**
     * Each chip gets its list index as a string for its id, requestKey as its key and statusName
     * as its label. The configuration type list is fetched again for every field of every chip.
     */
    private fun configurationTypeChips(){
        val elements = ArrayList<Item>()
        for(i in 0 until AppUtils.getConfigurationTypeList(this).size){
            elements.add(
                Item(""+i, AppUtils.getConfigurationTypeList(this)[i].requestKey, AppUtils.getConfigurationTypeList(this)[i].statusName)
            )
        }
        val collectionItemPicker = this.findViewById<CollectionPicker>(R.id.collection_item_picker)
        collectionItemPicker.setItems(elements)

        // The click listener captures this list. Because it is a var, the list that
        // getFilteredList returns replaces it for later clicks.
        var configList = ArrayList<String>()
        collectionItemPicker.setOnItemClickListener(object : OnItemClickListener {
            override fun onClick(item: Item?, position: Int) {
                Log.e(" onClick ", "" + Gson().toJson(item))
                Log.e(" onClick ", "  1   " + Gson().toJson(configList))
                // Selecting a chip adds its key. Deselecting removes it. The whole list is then
                // assigned to the request, so the request always holds the current chip selection.
                if(item!!.isSelected){
                    configList.add(item.key)
                }else{
                    try {
                        configList = getFilteredList(item.key, configList)
                    } catch (e: Exception) { }
                }
                searchRequest.configuration = configList
                Log.e(" onClick ", "  2 " + Gson().toJson(configList))
            }
        })
    }

    /**
     * Works on the caller's list in place and returns that same object. The loop range is fixed
     * from the list's starting size. The caller wraps this call in a try block.
     */
    private fun getFilteredList(key: String, configList: ArrayList<String>) : ArrayList<String> {
        for(i in 0 until configList.size){
            if(configList[i] == key){
                configList.removeAt(i)
            }
        }
        return configList
    }

    /**
     * Adds configList[i] once for every entry in configListDummy that differs from it. For
     * configList [a, b] and configListDummy [a, c], the result is [a, b, b].
     */
    private fun getValidList(configList: ArrayList<String>, configListDummy: ArrayList<String>): List<String> {
        var finalList = ArrayList<String>()
        for(i in 0 until configList.size){
            for(j in 0 until configListDummy.size){
                if(configList[i] != configListDummy[j]){
                    finalList.add(configList[i])
                }
            }
        }
        return finalList;
    }

    fun focusOnView() {
    }

    private fun buttonClickView() {

        // Opens the city picker with no extras. The result comes back as REQUEST_CODE_CITY.
        findViewById<TextView>(R.id.changeCityBtn).setOnClickListener{
            this.activitySwitcherResult(this, CitySelectionActivity::class.java,
                    null, CommonValues.REQUEST_CODE_CITY)
        }

        findViewById<TextView>(R.id.view_Property_btn).setOnClickListener {
            // A latitude exists only after the tracker, the city picker or the address picker has
            // supplied one, because onCreate clears it.
            if(searchRequest.lat != null) {
                if (constructionStatusAdapter.getSelectedTypes().size > 0){
                    searchRequest.construction = constructionStatusAdapter.getSelectedTypes()
                    // The saved record gets the label prices, such as "2.5 Cr.". The request is
                    // then switched to the numeric prices, such as "2.5", before it is sent to the
                    // results screen.
                    searchRequest.minPrice = minPrice
                    searchRequest.maxPrice = maxPrice
                    saveSearchedData()
                    searchRequest.minPrice = minvalueToPost.toString()
                    searchRequest.maxPrice = maxvalueToPost.toString()
                    val bundle = Bundle()
                    // The request travels in the bundle as a Serializable, so its current field
                    // values are what SearchResultActivity receives.
                    bundle.putSerializable(CommonValues.SEARCH_QUERY, searchRequest)
                    this.activitySwitcherResult(this, SearchResultActivity::class.java, bundle, CommonValues.REQUEST_CODE_SEARCH_QUERY_DATA)
                }else{
                    AppUtils.showSnackBar(this, this.getString(R.string.str_error_construction))
                }
            } else {
                AppUtils.showSnackBar(this, this.getString(R.string.str_select_locality))
            }
        }

        findViewById<TextView>(R.id.searchLocalityField).setOnClickListener{
            try {
                val bundle = Bundle()
                // When no location is known yet, the non-null assertion throws. The catch then
                // asks the user to enable the location permission.
                bundle.putDouble(CommonValues.LATITUDE, searchRequest.lat!!)
                bundle.putDouble(CommonValues.LONGITUDE, searchRequest.lng!!)
                bundle.putString(CommonValues.CITY_NAME, selectedCity)
                bundle.putBoolean(CommonValues.IS_FOR_LOCALITY, true)
                // Passes the earlier locality selection, when there is one, so the picker can
                // start from it.
                if(multipleLocalityData != null)
                bundle.putString("multiple", multipleLocalityData)
                this.activitySwitcherResult(this, CitySelectionActivity::class.java, bundle, CommonValues.REQUEST_CODE_CITY_DETAIL)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.showSnackBar(this, this.getString(R.string.str_enable_location_permission))
            }
        }
    }

    /**
     * Stores the current search as a database row. The request is saved as JSON, together with the
     * city, the locality text and the dates.
     */
    private fun saveSearchedData() {
        val prop = Property()
        prop.propertyData = Gson().toJson(searchRequest)
        // Project_ID comes from the intent that started this screen. When it is absent, propertyId
        // is null.
        prop.propertyId = intent.getStringExtra(CommonValues.Project_ID)
        prop.savedType = CommonValues.SEARCHED_PROPERTY_TYPE
        try {
            prop.searchedCity = selectedCity
        } catch (e: Exception){}
        prop.searchedLocality = AppUtils.removeLastChar(findViewById<TextView>(R.id.searchLocalityField).text.toString())
        // Joins the current time in milliseconds with the saved type around an "@", so each save
        // produces its own key.
        prop.propertyIdwithType = "${System.currentTimeMillis()}@${CommonValues.SEARCHED_PROPERTY_TYPE}"
        // The "dd" day text is parsed to an int before the suffix is added, so "07" becomes 7.
        var date = Integer.parseInt(DateUtilizer.getCurrentDate("dd"))
        prop.savedDate = DateUtilizer.getDayOfMonthSuffix(date)
        // If formatting with the default date pattern throws, the full date is formatted with the
        // alternative pattern.
        try {
            prop.savedFullDate = DateUtilizer.getCurrentDate(DateUtilizer.DEFAULT_DATE_FORMAT)
        } catch (e: Exception) {
            prop.savedFullDate = DateUtilizer.getCurrentDate(DateUtilizer.DEFAULT_DATE_FORMAT_ONE_PLUS)
        }
        prop.timeStamp = System.currentTimeMillis()
        AppDatabase.getAppDatabase(this).propertyDao().insertAll(prop)
    }

    /**
     * The seekbar value stands for tens of Lac. A value of 5 shows 50 Lac and posts 0.5. A value
     * of 25 shows 250 Lac, labelled "2.5 Cr.", and posts 2.5.
     */
    private fun initSeekBar() {
        val rangeSeekbar = findViewById<CrystalRangeSeekbar>(R.id.rangeSeekbar1)

        // set listener
        rangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            Log.d("rangeSeekbar1" ,"============>   "   +minValue.toString()  +"   "+maxValue.toString())
            Log.d("rangeSeekbar2" ,"POST   "   + roundOneDecimal(minValue.toDouble()/10)+"   "+ roundOneDecimal(maxValue.toDouble()/10)
            )
            Log.d("rangeSeekbar2" ,"SHOW   "   + minValue.toDouble()*10 +"   "+ maxValue.toDouble()*10
            )
            // roundOneDecimal keeps at most one decimal digit. A value of 3 posts 3.0.
            minvalueToPost = roundOneDecimal(minValue.toDouble()/10)
            maxvalueToPost = roundOneDecimal(maxValue.toDouble()/10)
            // Whichever branch follows replaces this text straight away.
            findViewById<TextView>(R.id.minText).setText(  "₹ " +(minValue.toDouble()*10)+" Lac"  )
            // Below 100 Lac the label stays in Lac, otherwise it switches to Crore (100 Lac). A
            // value of 30 gives 300 Lac, shown as "3 Cr.", and 250 Lac shows as "2.5 Cr.".
            if((minValue.toDouble()*10) < 100){

                findViewById<TextView>(R.id.minText).setText("₹ " + "${(minValue.toDouble()*10).toInt() } Lac." )
                minPrice = "${(minValue.toDouble()*10).toInt() } Lac."
            }
            else{
                findViewById<TextView>(R.id.minText).setText("₹ " + ( "${DecimalFormat("#.#").format((minValue.toDouble()*10)/100) } Cr.")  )
                minPrice = "${DecimalFormat("#.#").format((minValue.toDouble()*10)/100) } Cr."
            }

            // the lowest position of the seekbar is shown as "less than"
            if((minValue.toDouble()*10) == 10.0) {
                    // Only the displayed text gets the "<" prefix. minPrice keeps the plain "10
                    // Lac." label.
                    findViewById<TextView>(R.id.minText).setText("< " + "₹ " + (minValue.toDouble() * 10).toInt() + " Lac.")
                }

               // The maximum follows the same Lac and Crore rule as the minimum, but without the
               // "<" prefix. A value of 8 shows "₹ 80 Lac.".
               if((maxValue.toDouble()*10) < 100){
                findViewById<TextView>(R.id.maxText).setText("₹ "+(maxValue.toDouble()*10).toInt()+" Lac."  )

                   maxPrice = "${(maxValue.toDouble()*10).toInt()  } Lac."
                }
               else
               {
                   // 15 times 10 is 150 Lac, and 150 divided by 100 formats as "1.5 Cr.".
                   findViewById<TextView>(R.id.maxText).setText("₹ "+DecimalFormat("#.#").format((maxValue.toDouble()*10)/100)+" Cr."  )

                   maxPrice =  "${DecimalFormat("#.#").format((maxValue.toDouble()*10)/100)  } Cr."
               }

        }

        // set final value listener
        rangeSeekbar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
            Log.d("₹  " , minValue.toString()+" : "+maxValue)
        }

    }
    fun roundOneDecimal(d: Double): Double {
        // The pattern "#.#" keeps at most one decimal digit. 2.56 becomes "2.6" and is parsed back
        // to 2.6. DecimalFormat uses half-even rounding by default, so 0.25 gives 0.2. The point
        // is a dot whatever the device's locale, so the text parses back.
        return DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH)).format(d).toDouble()
    }

    private fun initAdapter() {
        // Construction status types appear in a horizontal list. Any click copies the adapter's
        // full selection into the request.
        val constructionStatus = findViewById<RecyclerView>(R.id.constructionStatusRecyclar)
        constructionStatus.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        constructionStatusAdapter = ConstructionStatusAdapter(this, AppUtils.getConstructionStatusList(this),
                object : calvetra.app_util.callback_iface.OnItemClickListener<ConstructionStatusModel>{override fun onItemClick(view: View,
                                                                                               position: Int, type: Int, item: ConstructionStatusModel?) {
                    // This reads searchRequest, which onCreate assigns after initAdapter. Clicks
                    // can only arrive once onCreate has finished.
                    searchRequest.construction = constructionStatusAdapter.getSelectedTypes()
                }
                })
        constructionStatus.adapter = constructionStatusAdapter

        val configurationRecycler = findViewById<RecyclerView>(R.id.configurationRecyclar)
        // The configuration types are shown in four columns. Their click listener does nothing, so
        // the configuration filter comes only from the chips.
        configurationRecycler.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        configurationTypeAdapter = ConfigurationTypeAdapter(this, AppUtils.getConfigurationTypeList(this),
                object : calvetra.app_util.callback_iface.OnItemClickListener<ConfigurationTypeModel>{override fun onItemClick(view: View,
                                                                                               position: Int, type: Int, item: ConfigurationTypeModel?) {
                }
                })

        configurationRecycler.adapter = configurationTypeAdapter

    }
}
