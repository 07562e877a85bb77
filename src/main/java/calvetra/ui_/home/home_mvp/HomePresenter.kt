/*
 * Presenter for the home screens that turns each user action into one ApiInterface call and
 * reports the outcome to the attached HomeView. Most calls follow the same path: show progress,
 * run the request on the io scheduler and switch back to the ui scheduler. They then hide progress
 * and either deliver the result through onResponse with the caller's request code or signal
 * failure through onError. Subscriptions are collected in the shared CompositeDisposable, so
 * disposing it cancels any request still in flight. Separately, customMap applies a raw-resource
 * style to a GoogleMap.
 */
package calvetra.ui_.home.home_mvp

import android.app.Activity
import android.content.res.Resources
import android.util.Log

import calvetra.app_models.request_.CaptureInfoModel
import calvetra.app_models.request_.ContactDeveloperRequestModel
import calvetra.app_models.request_.RequestProjectDetailModel
import calvetra.app_models.request_.SearchRequestModel

import com.base.mvp.BasePresenter
import com.base.util.SchedulerProvider
import com.belnonor.kotlindemo.networking.ApiInterface
import com.belnonor.setup.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class HomePresenter @Inject constructor(var api: ApiInterface, disposable: CompositeDisposable, scheduler: SchedulerProvider) : BasePresenter<HomeView>(disposable, scheduler) {

    private val TAG = HomePresenter::class.java.simpleName

    /**
     * Unlike the other fetchers, this one always tags its result with request code 1. A view that
     * also passes 1 to another call cannot tell the two responses apart.
     */
    fun getRepos(searchKey: String) {

        // view is nullable, so with no view attached each view call is skipped while the request
        // still runs.
        view?.showProgress()

        // subscribeOn moves the network call to the io scheduler, and observeOn brings both
        // callbacks back to the ui scheduler that the view's UI updates need.
        disposable.add(api.search(searchKey)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ baseResponseModel ->
                    view?.hideProgress()
                    view?.onResponse(baseResponseModel, 1)

                },{ throwable ->
                    view?.hideProgress()
                    view?.onError()
                }))

    }

    /**
     * requestCode is echoed back unchanged, so one view can route several responses; for example,
     * getListData(2) arrives as onResponse(model, 2).
     */
    fun getListData(requestCode : Int) {

        view?.showProgress()

        disposable.add(api.getList()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ loginResponseModel ->
                    view?.hideProgress()
                    view?.onResponse(loginResponseModel, requestCode)

                },{ throwable ->
                    view?.hideProgress()
                    view?.onError()
                }))

    }



    /**
     * setMapStyle returns false when the style JSON cannot be parsed, and loadRawResourceStyle
     * throws NotFoundException when the resource is missing. Both cases are only logged, and the
     * map keeps its current style.
     */
    fun customMap(context: Activity, googleMap: GoogleMap) {
        try {
            val success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json1))
            if (!success) {
                Log.e(TAG, "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Can't find style. Error: ", e)
        }

    }

    fun getSearchResult(requestCode: Int,searchRequest : SearchRequestModel) {

        view?.showProgress()

        disposable.add(api.getSearchList( searchRequest)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ searchResponseModel ->
                    view?.hideProgress()
                    view?.onResponse(searchResponseModel,requestCode)

                },{ throwable ->
                    view?.hideProgress()
                    view?.onError()
                }))
    }

    fun getCitiesList(requestCode: Int) {

        view?.showProgress()

        disposable.add(api.getCitiesList()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ citiesResponseModel ->
                    view?.hideProgress()
                    view?.onResponse(citiesResponseModel,requestCode)

                },{ throwable ->
                    view?.hideProgress()
                    view?.onError()
                }))
    }

    fun getHomeBanners(requestCode: Int) {
        view?.showProgress()

        disposable.add(api.getBannersList()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ bannersResponseModel ->
                    view?.hideProgress()
                    view?.onResponse(bannersResponseModel,requestCode)


                },{ throwable ->
                    view?.hideProgress()
                    view?.onError()
                }))
    }

    fun getFeaturesData(requestCode : Int){

        view?.showProgress()

        disposable.add(api.getFeaturesList()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ homePropertiesResponseModel ->
                    view?.hideProgress()
                    view?.onResponse(homePropertiesResponseModel, requestCode)

                },{ throwable ->
                    view?.hideProgress()
                    view?.onError()
                }))
    }

    fun getProjectDetail(requestCode: Int, requestProjectDetailModel: RequestProjectDetailModel) {
        view?.showProgress()

        disposable.add(api.getProjectDetail(requestProjectDetailModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ projectDetailResponseModel ->
                    view?.hideProgress()
                    view?.onResponse(projectDetailResponseModel,requestCode)

                },{ throwable ->
                    view?.hideProgress()
                    view?.onError()
                }))
    }

    fun contactDeveloperRequest(requestCode: Int, contactModel: ContactDeveloperRequestModel){
            view?.showProgress()

            disposable.add(api.contactDeveloperRequest(contactModel)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe({ baseResponseModel ->
                        view?.hideProgress()
                        view?.onResponse(baseResponseModel,requestCode)

                    },{ throwable ->
                        view?.hideProgress()
                        view?.onError()
                    }))
    }

    /**
     * Unlike the other calls, this one never shows or hides progress, so the indicator is left as
     * it is while the request runs.
     */
    fun captureInfo(requestCode: Int, captureInfoData: CaptureInfoModel) {
        disposable.add(api.captureInfo(captureInfoData)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ baseResponseModel ->
                    view?.onResponse(baseResponseModel,requestCode)

                },{ throwable ->
                    view?.onError()
                }))
    }


}
