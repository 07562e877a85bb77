/*
 * Runs four API calls for the settings screens and forwards their results to the attached
 * SettingsView. Each call runs on the io scheduler and delivers on the ui scheduler. Each method
 * shows progress first and hides it on success or error. The caller's requestCode is passed back
 * unchanged with the model, so one view can tell which call answered. Subscriptions go into the
 * CompositeDisposable given to BasePresenter, so clearing it drops pending calls.
 */
package calvetra.ui_.settings.settings_mvp

import calvetra.app_models.request_.ContentRequestModel
import calvetra.app_models.request_.FeedbackRequestModel
import calvetra.app_models.request_.SearchRequestModel

import com.base.mvp.BasePresenter
import com.base.util.SchedulerProvider
import com.belnonor.kotlindemo.networking.ApiInterface

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SettingsPresenter @Inject
constructor(var api: ApiInterface, disposable: CompositeDisposable, scheduler: SchedulerProvider) : BasePresenter<SettingsView>(disposable, scheduler) {


    // The model is passed to the view as Any, so the view must cast it to the type this request
    // returns.
    fun getSearchResult(requestCode: Int, searchRequest: SearchRequestModel) {
        view?.showProgress()
        // view is null-safe, so callbacks arriving after the view detaches are dropped.
        disposable.add(api.getSearchList(searchRequest).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({ model ->
            view?.hideProgress()
            view?.onResponse(model, requestCode)

        }, { throwable ->
            view?.hideProgress()
            // The throwable is not forwarded, so the view only learns that some call failed.
            view?.onError()
        }))
    }

    // Takes no request body, only the requestCode to echo back.
    fun getCitiesList(requestCode: Int) {
        view?.showProgress()
        disposable.add(api.getCitiesList().subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({ model ->
            view?.hideProgress()
            view?.onResponse(model, requestCode)

        }, { throwable ->
            view?.hideProgress()
            view?.onError()
        }))
    }

    // Nothing is done here beyond forwarding; the view decides what counts as success.
    fun postFeedback(requestCode: Int, feedbackRequest: FeedbackRequestModel) {
        view?.showProgress()
        disposable.add(api.feedbackRequest(feedbackRequest).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({ model ->
            view?.hideProgress()
            view?.onResponse(model, requestCode)

        }, { throwable ->
            view?.hideProgress()
            view?.onError()
        }))
    }

    fun getHtmTextData(requestCode: Int, contentRequest: ContentRequestModel) {
        view?.showProgress()
        disposable.add(api.getHtmlContent(contentRequest).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({ model ->
            view?.hideProgress()
            view?.onResponse(model, requestCode)

        }, { throwable ->
            view?.hideProgress()
            view?.onError()
        }))
    }

}
