/*
 * Runs the authentication-related requests through ApiInterface and reports their results to an
 * attached AuthView. All three methods follow one pattern: show progress, run the request on the
 * io scheduler and switch to the ui scheduler. They then hide progress and pass the view either
 * the response with a request code or an error. Each subscription is added to the shared
 * CompositeDisposable, so clearing it disposes in-flight requests together.
 */
package com.brarelin.githubsearch.home.presenter

import calvetra.app_models.request_.LoginRequestModel
import calvetra.app_models.request_.VersionRequestModel
import calvetra.app_models.response_.BaseResponseModel
import calvetra.app_models.response_.LoginResponseModel

import com.base.mvp.BasePresenter
import com.base.util.SchedulerProvider
import com.belnonor.kotlindemo.networking.ApiInterface

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class AuthPresenter  @Inject constructor(
        var api: ApiInterface,
        disposable: CompositeDisposable, scheduler: SchedulerProvider): BasePresenter<AuthView>(disposable,scheduler)  {

    
    /**
     * requestCode is passed back unchanged in onResponse so the view can tell which call produced
     * the model. Because view is nullable, a result that arrives while no view is attached is
     * dropped.
     */
    fun loginUserCall(requestCode: Int, loginRequestModel: LoginRequestModel) {
        view?.showProgress()
        disposable.add(api.loginRequest(loginRequestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(object : Consumer<LoginResponseModel> {
                    override fun accept(model: LoginResponseModel) {
                        view?.hideProgress()
                        view?.onResponse(model, requestCode)
                    }
                }, object : Consumer<Throwable> {
                    // The Throwable is not forwarded, so the view only learns that the call
                    // failed. Progress is hidden first, so it does not stay visible after an
                    // error.
                    override fun accept(e: Throwable) {
                        view?.hideProgress()
                        view?.onError()

                    }
                })

        )
    }

    fun getRepos(searchKey: String) {
        view?.showProgress()
        disposable.add(api.search(searchKey)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(object : Consumer<BaseResponseModel> {
                    override fun accept(model: BaseResponseModel) {
                        view?.hideProgress()
                        // The search response is always reported with request code 1, whoever made
                        // the call.
                        view?.onResponse(model,1)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        view?.hideProgress()
                        view?.onError()

                    }
                })

        )
    }
    fun versionCcheckRequest(requestVersionCheck: Int, vRequestModel: VersionRequestModel) {
        view?.showProgress()
        disposable.add(api.versionCheck(vRequestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(object : Consumer<BaseResponseModel> {
                    override fun accept(model: BaseResponseModel) {
                        view?.hideProgress()
                        view?.onResponse(model, requestVersionCheck)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        view?.hideProgress()
                        view?.onError()

                    }
                })

        )
    }

}
