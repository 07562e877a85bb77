/*
 * Dagger module built from the Application: the Application and its Resources are @Singleton,
 * while the disposable, the scheduler provider and both presenters are unscoped.
 */
package com.base.di.module

import android.app.Application
import android.content.res.Resources

import calvetra.ui_.settings.settings_mvp.SettingsPresenter

import com.base.util.AppSchedulerProvider
import com.belnonor.kotlindemo.networking.ApiInterface
import com.brarelin.githubsearch.home.presenter.OnboardPresenter

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun providesApplication(): Application = application

    @Provides
    @Singleton
    fun providesResources(): Resources = application.resources

    /**
     * Unscoped, so each injection point receives a new CompositeDisposable and no two consumers
     * share one.
     */
    @Provides
    fun providesCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    @Provides
    fun providesSchedulerProvider(): AppSchedulerProvider = AppSchedulerProvider()

    /**
     * Also unscoped: every request builds a new presenter from the graph's ApiInterface and a
     * fresh disposable and scheduler provider.
     */
    @Provides
    internal fun providesHomePresenter(api: ApiInterface, disposable: CompositeDisposable, scheduler: AppSchedulerProvider): SettingsPresenter {
        return SettingsPresenter(api, disposable, scheduler)
    }

    @Provides
    internal fun providesOnboardPresenter(api: ApiInterface, disposable: CompositeDisposable, scheduler: AppSchedulerProvider): OnboardPresenter {
        return OnboardPresenter(api, disposable, scheduler)
    }
}
