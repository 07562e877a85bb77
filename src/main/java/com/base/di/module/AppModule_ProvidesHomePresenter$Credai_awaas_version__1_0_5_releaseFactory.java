/*
 * Yields a SettingsPresenter through an AppModule method rather than a constructor. get() draws an
 * ApiInterface, a CompositeDisposable and an AppSchedulerProvider from the stored providers,
 * passes them to that module method and refuses a null result. The static proxy runs the same
 * module call with values the caller already holds, so it skips the providers. Both paths follow
 * the same non-null rule: if the module method returns null, Dagger's Preconditions.checkNotNull
 * throws a NullPointerException that carries the fixed message.
 */
package com.base.di.module;

import calvetra.ui_.settings.settings_mvp.SettingsPresenter;

import com.base.util.AppSchedulerProvider;
import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AppModule_ProvidesHomePresenter$Credai_awaas_version__1_0_5_releaseFactory
    implements Factory<SettingsPresenter> {
  /**
   * The module is held by reference and used on every get(). This class does no caching of its
   * own.
   */
  private final AppModule module;

  private final Provider<ApiInterface> apiProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<AppSchedulerProvider> schedulerProvider;

  public AppModule_ProvidesHomePresenter$Credai_awaas_version__1_0_5_releaseFactory(
      AppModule module,
      Provider<ApiInterface> apiProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<AppSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Arguments are fetched in the order api, disposable, scheduler, which matches the module
    // method's parameter list.
    return Preconditions.checkNotNull(
        module.providesHomePresenter$Credai_awaas_version__1_0_5_release(
            apiProvider.get(), disposableProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesHomePresenter$Credai_awaas_version__1_0_5_releaseFactory
      create(
          AppModule module,
          Provider<ApiInterface> apiProvider,
          Provider<CompositeDisposable> disposableProvider,
          Provider<AppSchedulerProvider> schedulerProvider) {
    return new AppModule_ProvidesHomePresenter$Credai_awaas_version__1_0_5_releaseFactory(
        module, apiProvider, disposableProvider, schedulerProvider);
  }

  /** Proxies {@link AppModule#providesHomePresenter$Credai_awaas_version__1_0_5_release(ApiInterface,CompositeDisposable,AppSchedulerProvider)}. */
  public static SettingsPresenter proxyProvidesHomePresenter$Credai_awaas_version__1_0_5_release(
      AppModule instance,
      ApiInterface apiInterface,
      CompositeDisposable compositeDisposable,
      AppSchedulerProvider appSchedulerProvider) {
    return Preconditions.checkNotNull(
        instance.providesHomePresenter$Credai_awaas_version__1_0_5_release(
            apiInterface, compositeDisposable, appSchedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
