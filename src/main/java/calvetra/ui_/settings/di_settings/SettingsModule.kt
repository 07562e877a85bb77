/*
 * Builds the SettingsPresenter from the API interface, a CompositeDisposable and the scheduler
 * provider, all taken from the graph.
 */
package calvetra.ui_.settings.di_settings

import calvetra.app_util.di.ActivityScope
import calvetra.ui_.settings.settings_mvp.SettingsPresenter

import com.base.util.AppSchedulerProvider
import com.belnonor.kotlindemo.networking.ApiInterface

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class SettingsModule {
    /**
     * Because of ActivityScope, one SettingsComponent always returns the same presenter, and a new
     * component builds a new one.
     */
    @ActivityScope
    @Provides
    internal fun providesSettingsPresenter(
        api: ApiInterface,
        disposable: CompositeDisposable,
        scheduler: AppSchedulerProvider

    ): SettingsPresenter {
        return SettingsPresenter(api, disposable, scheduler)
    }
}
