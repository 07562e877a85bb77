/*
 * Lets the user pick either a single city or several localities and hands the choice back to the
 * caller through setResult. The IS_FOR_LOCALITY extra picks the mode when the screen is created.
 * In city mode, the presenter loads the city list into CitesAdapter and typing filters it locally.
 * In locality mode, typing is debounced into remote place-autocomplete calls. Their predictions,
 * narrowed to the CITY_NAME extra, fill GooglePlaceAdapter. Tapping a prediction adds it to
 * SelectedLocalitiesAdapter and starts a place-detail lookup that stores its coordinates. The done
 * button then returns the selection.
 */
package calvetra.ui_.home.views.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_core.CoreActivity
import calvetra.app_models.response_.CitiesResponseModel
import calvetra.app_models.response_.GooglePlaceDetailResponseModel
import calvetra.app_models.response_.GooglePlaceResponseModel
import calvetra.app_util.AnimUtils
import calvetra.app_util.AppUtils
import calvetra.app_util.CommonValues
import calvetra.app_util.Prefs
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.app_util.placesautocomplete.PlaceAPI
import calvetra.net_.NetworkCodes
import calvetra.net_.NetworkRequest
import calvetra.ui_.home.apapter_.CitesAdapter
import calvetra.ui_.home.apapter_.GooglePlaceAdapter
import calvetra.ui_.home.apapter_.SelectedLocalitiesAdapter
import calvetra.ui_.home.di_home.DaggerHomeComponent
import calvetra.ui_.home.di_home.HomeModule
import calvetra.ui_.home.home_mvp.HomePresenter
import calvetra.ui_.home.home_mvp.HomeView

import com.base.mvp.BasePresenter
import com.beauty.board.networking.RestConfig
import com.belnonor.setup.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import kotlinx.android.synthetic.main.layout_city_search_activity.*

class CitySelectionActivity : CoreActivity(), HomeView {

    @Inject
    lateinit var presenter: HomePresenter
    private lateinit var citiesAdapter: CitesAdapter
    private lateinit var googlePlaceAdapter: GooglePlaceAdapter
    private lateinit var selectedLocalityAdapter: SelectedLocalitiesAdapter
    // Replaced by a fresh container on every autocomplete or detail request, so it holds only the
    // subscriptions of the latest request.
    var mCompositeDisposable: CompositeDisposable? = null
    lateinit var placesApi: PlaceAPI
    // Paired with runnable to debounce the locality search; both are set up only in locality mode.
    lateinit var handler: Handler
    private lateinit var runnable: Runnable
    // The component must inject the presenter before attachView, because the lateinit presenter
    // field is read there.
    override fun onActivityInject() {
        DaggerHomeComponent.builder()
            .appComponent(getAppcomponent())
            .homeModule(HomeModule())
            .build()
            .inject(this@CitySelectionActivity)

        presenter.attachView(this@CitySelectionActivity)
    }

    // Only the city-list request is handled here. A successful response with a non-empty list
    // replaces the adapter's cities. Any other request code, failure code, null list or empty list
    // leaves the adapter unchanged.
    override fun onResponse(list: Any, requestCode: Int) {
        if (requestCode == NetworkRequest.REQUEST_LIST_CITIES) {
            list as CitiesResponseModel

            if (list.response_code == NetworkCodes.SUCCEES.nCodes) {
                if (list.response_obj != null) {
                    if (list.response_obj.size > 0) {
                        citiesAdapter.updateAll(list.response_obj)
                    }
                }
            }
        }
    }

    override fun noResult() {

    }

    override fun setPresenter(presenter: BasePresenter<*>) {

    }


    override fun showProgress() {
        searchLoader.show()
    }

    override fun onError() {

    }

    override fun hideProgress() {
        searchLoader.hide()
    }

    override fun getScreenUi(): Int = R.layout.layout_city_search_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnimUtils.moveAnimationX(backBtntoolbar, false)
        AnimUtils.moveAnimationX(backBtntoolbar, true)
        backBtntoolbar.setOnClickListener {
            onBackPressed()
        }

        // Must run before either mode branch, since both branches use the adapters it creates.
        initAdapter()

        // Locality mode: the autocomplete field replaces the plain city filter, and results come
        // from the remote search rather than the presenter.
        if (intent.getBooleanExtra(CommonValues.IS_FOR_LOCALITY, false)) {
            titleToolbar.setText(R.string.str_localities)

            autoCompleteEditText.visibility = View.VISIBLE
            edSearchCity.visibility = View.GONE
            searchLoader.hide()
            placesApi = PlaceAPI.Builder()
                .apiKey("YOUR_GOOGLE_API_KEY")
                .build(this@CitySelectionActivity)
            handler = Handler()
            autoCompleteEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Debounce: only the last input within 500 ms triggers a search
                    try {
                        // On the first keystroke runnable has not been assigned yet, so reading
                        // the lateinit field throws; the empty catch lets that first call go
                        // through.
                        handler.removeCallbacks(runnable)
                    } catch (e: Exception) {
                    }

                    runnable = Runnable {
                        searchQuery(s)
                    }

                    // For example, typing at 0 ms and again at 200 ms cancels the first pending
                    // search, so one search runs at about 700 ms with the latest text.
                    handler.postDelayed(runnable, 500)
                }
            })

            // A previous selection may arrive as a JSON array of predictions; restoring it lets
            // the user keep editing it, and the done button is shown because the list is already
            // non-empty.
            val list = intent.getStringExtra("multiple")

            if (list != null) {
                val listResult = GsonBuilder().create()
                    .fromJson(list, Array<GooglePlaceResponseModel.Prediction>::class.java)

                selectedLocalityAdapter.updateAll(listResult.toList())
                doneBtnToolbar.visibility = View.VISIBLE
            }
            // Until the first search succeeds, the list is hidden and a hint replaces it.
            noResultFoundTxt.setText(R.string.str_find_area_locality)

            noResultFoundTxt.visibility = View.VISIBLE
            cityRecyclar.visibility = View.GONE
        } else {
            titleToolbar.setText(R.string.str_select_city)

            autoCompleteEditText.visibility = View.GONE
            edSearchCity.visibility = View.VISIBLE
            // The presenter's reply arrives in onResponse under REQUEST_LIST_CITIES.
            findCities()

            edSearchCity.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        // The count is read once the filter has published its results.
                        citiesAdapter.filter.filter(s) {
                            if (citiesAdapter.itemCount == 0) {
                                noResultFoundTxt.visibility = View.VISIBLE
                                cityRecyclar.visibility = View.GONE
                            } else {
                                noResultFoundTxt.visibility = View.GONE
                                cityRecyclar.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
            })
        }

        // Returns the whole selection as JSON under "multiple", in the same shape read back on
        // entry. The first selected locality supplies the name and the coordinates.
        doneBtnToolbar.setOnClickListener {
            Log.e(" DONE ", " ${Gson().toJson(selectedLocalityAdapter.getlist())}")
            val intent = Intent()
            try {
                // The name keeps only the text before the first comma; for example "Baner, Pune,
                // Maharashtra" becomes "Baner".
                intent.putExtra(
                    "LocalityName",
                    selectedLocalityAdapter.getPositionData(0).description.split(",")[0]
                )
            } catch (e: Exception) {
                intent.putExtra("LocalityName", selectedLocalityAdapter.getPositionData(0).description)
            }
            intent.putExtra("multiple", Gson().toJson(selectedLocalityAdapter.getlist()))
            // laat and lnng are filled in by updateLatLong after a place-detail lookup, so they
            // reflect that lookup's result for the first item.
            intent.putExtra("lat", selectedLocalityAdapter.getPositionData(0).laat)
            intent.putExtra("lng", selectedLocalityAdapter.getPositionData(0).lnng)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    // Sends the typed text to the place-autocomplete endpoint. The session value is taken from
    // Prefs, with a random UUID as the fallback. The search is centred on the LATITUDE and
    // LONGITUDE extras, which default to 0.0 when absent.
    fun searchQuery(s: CharSequence?) {
        searchLoader.show()
        mCompositeDisposable = CompositeDisposable()
        val apiService = RestConfig.Factory.create()

        // Arguments in order: session, input, a component filter for country "in", the "(regions)"
        // type, the "lat,lng" location and a radius of "5000". The request runs on the IO
        // scheduler and results are delivered on the main thread.
        mCompositeDisposable?.add(
            apiService.getplaceAutocomplete(
                Prefs.getString(CommonValues.SESSION_TEMP, UUID.randomUUID().toString()).toString(),
                s.toString(),
                "country:in",
                "(regions)",
                "${intent.getDoubleExtra(CommonValues.LATITUDE, 0.0)},${intent.getDoubleExtra(
                    CommonValues.LONGITUDE,
                    0.0
                )}",
                "5000",
                "YOUR_GOOGLE_API_KEY"
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleSuccess, this::handleFailure)
        )
    }

    // Predictions are narrowed by getFilteredPredictions. The list is then switched from the city
    // adapter to the place adapter, which happens on the first successful search.
    fun handleSuccess(baseResponse: GooglePlaceResponseModel) {
        Log.d("  success ", "  ${Gson().toJson(baseResponse)}")
        searchLoader.hide()
        if (baseResponse.predictions != null && baseResponse.predictions.size > 0) {
            googlePlaceAdapter.updateAll(getFilteredPredictions(baseResponse.predictions))
            cityRecyclar.adapter = googlePlaceAdapter
            googlePlaceAdapter.notifyDataSetChanged()
            noResultFoundTxt.visibility = View.GONE
            cityRecyclar.visibility = View.VISIBLE
        } else {
            Log.d("  success ", " No Result  ${Gson().toJson(baseResponse)}")
            noResultFoundTxt.visibility = View.VISIBLE
            cityRecyclar.visibility = View.GONE
        }

        // This reads the adapter rather than the response. So the snack bar also appears when
        // predictions came back but none of them mention the chosen city.
        if (googlePlaceAdapter.itemCount == 0) {
            AppUtils.showSnackBar(
                this@CitySelectionActivity,
                getString(R.string.str_address_not_found)
            )
        }
    }

    // Keeps a prediction only if its description contains the CITY_NAME extra. With city "Pune",
    // "Baner, Pune, Maharashtra" is kept and "Andheri, Mumbai" is dropped. Order is preserved.
    private fun getFilteredPredictions(predictions: MutableList<GooglePlaceResponseModel.Prediction>): MutableList<GooglePlaceResponseModel.Prediction> {
        val result = arrayListOf<GooglePlaceResponseModel.Prediction>()
        for (i in 0 until predictions.size) {
            val stringValue = predictions[i].description
            if (stringValue.contains(
                    intent.getStringExtra(CommonValues.CITY_NAME)
                )
            ) {
                result.add(predictions[i])
            }
        }

        return result
    }

    // Errors are not shown to the user; only the loader is stopped.
    fun handleFailure(error: Throwable) {
        searchLoader.hide()
    }

    // Looks up one place by id, under the same session value as the autocomplete calls, to obtain
    // its coordinates.
    private fun getPlaceDetails(placeId: String) {
        searchLoader.show()
        mCompositeDisposable = CompositeDisposable()
        val apiService = RestConfig.Factory.create()

        mCompositeDisposable?.add(
            apiService.getplaceDetail(
                Prefs.getString(CommonValues.SESSION_TEMP, UUID.randomUUID().toString()).toString(),
                placeId,
                "YOUR_GOOGLE_API_KEY"
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleSuccessDetail, this::handleFailureDetail)
        )
    }

    // By the time this runs, the tapped prediction has already been added to the selection.
    fun handleSuccessDetail(baseResponse: GooglePlaceDetailResponseModel) {
        Log.d("  success ", "  ${Gson().toJson(baseResponse)}")
        searchLoader.hide()
        try {
            // If the selection is empty, no coordinates are stored and the done button is hidden.
            // Any exception from updateLatLong is shown as a location error.
            if (selectedLocalityAdapter.itemCount > 0) {
                doneBtnToolbar.visibility = View.VISIBLE
                selectedLocalityAdapter.updateLatLong(baseResponse.result)
            } else {
                doneBtnToolbar.visibility = View.GONE
            }
        } catch (e: Exception) {
            AppUtils.showSnackBar(
                this@CitySelectionActivity,
                getString(R.string.str_location_error)
            )
        }
    }

    // The selected item stays in the list even if its coordinates were never fetched.
    fun handleFailureDetail(error: Throwable) {
        searchLoader.hide()
    }

    private fun findCities() {
        presenter.getCitiesList(NetworkRequest.REQUEST_LIST_CITIES)
    }

    // The click listeners read adapters assigned later in this method. This works because the
    // listeners only run on a tap, after all three fields are set.
    private fun initAdapter() {
        cityRecyclar.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        citiesAdapter = CitesAdapter(this, ArrayList(), object : OnItemClickListener<Any> {
            override fun onItemClick(view: View, position: Int, viewType: Int, modelEntity: Any?) {
                // The adapter tracks the selected city. The first selected city's name, id and
                // coordinates are returned, and the screen closes at once.
                if (citiesAdapter.getselectedCity().size > 0) {
                    val intent = Intent()
                    intent.putExtra(
                        "CityName",
                        citiesAdapter.getselectedCity()[0].name
                    )
                    intent.putExtra(
                        "CityID",
                        citiesAdapter.getselectedCity()[0].id
                    )
                    intent.putExtra(
                        "lat",
                        citiesAdapter.getselectedCity()[0].lat
                    )
                    intent.putExtra(
                        "lng",
                        citiesAdapter.getselectedCity()[0].lng
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                }
            }
        })
        // The city adapter is attached first; in locality mode a successful search later replaces
        // it with the place adapter.
        cityRecyclar.adapter = citiesAdapter
        cityRecyclar.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        googlePlaceAdapter =
            GooglePlaceAdapter(this, mutableListOf(), object : OnItemClickListener<Any> {
                override fun onItemClick(view: View, position: Int, viewType: Int, modelEntity: Any?) {
                    searchLoader.show()
                    // Duplicates are rejected. A new prediction is appended and scrolled into
                    // view, then its detail lookup starts, so the detail reply finds a non-empty
                    // selection. The loader started above is stopped by the detail handlers, or
                    // right away when the item is a duplicate.
                    if (!selectedLocalityAdapter.checkAlreadyAvailable(googlePlaceAdapter.getPositionData(position))) {
                        selectedLocalityAdapter.addItem(googlePlaceAdapter.getPositionData(position))
                        selectedLocalityRecyclar.smoothScrollToPosition(selectedLocalityAdapter.itemCount - 1)
                        getPlaceDetails((modelEntity as GooglePlaceResponseModel.Prediction).place_id)
                    } else {
                        searchLoader.hide()
                        AppUtils.showSnackBar(
                            this@CitySelectionActivity,
                            getString(R.string.str_already_selected)
                        )
                    }
                }
            })

        selectedLocalityRecyclar.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        selectedLocalityAdapter = SelectedLocalitiesAdapter(
            this,
            ArrayList(),
            object : OnItemClickListener<Any> {
                override fun onItemClick(view: View, position: Int, viewType: Int, modelEntity: Any?) {
                    // A tap on a selected chip clears the search text. The done button stays
                    // visible only while at least one locality remains selected.
                    autoCompleteEditText.setText("")
                    if (selectedLocalityAdapter.itemCount > 0) {
                        doneBtnToolbar.visibility = View.VISIBLE
                    } else {
                        doneBtnToolbar.visibility = View.GONE
                    }
                }
            })
        selectedLocalityRecyclar.adapter = selectedLocalityAdapter
    }

    override fun onResume() {
        super.onResume()
    }
}
