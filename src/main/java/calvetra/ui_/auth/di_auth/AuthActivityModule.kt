/*
 * Dagger module that builds the AuthPresenter from the graph's ApiInterface, CompositeDisposable
 * and AppSchedulerProvider; with @ActivityScope, a component instance builds it once and returns
 * that same presenter afterwards.
 */
package calvetra.ui_.auth.di_auth

import calvetra.app_util.di.ActivityScope

import com.base.util.AppSchedulerProvider
import com.belnonor.kotlindemo.networking.ApiInterface
import com.brarelin.githubsearch.home.presenter.AuthPresenter

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class AuthActivityModule {

    @Provides
    @ActivityScope
    internal fun providesAuthPresenter(
        api: ApiInterface,
        disposable: CompositeDisposable,
        scheduler: AppSchedulerProvider
    ): AuthPresenter {
        return AuthPresenter(api, disposable, scheduler)
    }
}
