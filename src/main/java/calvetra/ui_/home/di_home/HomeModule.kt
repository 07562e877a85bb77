/*
 * Binds one HomePresenter per ActivityScope component instance. The API client,
 * CompositeDisposable and scheduler it takes are not provided here and must come from elsewhere in
 * the graph.
 */
package calvetra.ui_.home.di_home

import calvetra.app_util.di.ActivityScope
import calvetra.ui_.home.home_mvp.HomePresenter

import com.base.util.AppSchedulerProvider
import com.belnonor.kotlindemo.networking.ApiInterface

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class HomeModule {
    @ActivityScope
    @Provides
    internal fun providesHomePresenter(api: ApiInterface, disposable: CompositeDisposable, scheduler: AppSchedulerProvider): HomePresenter {
        return HomePresenter(api, disposable, scheduler)
    }
}
