/*
 * Produces an OnboardPresenter by delegating to an AppModule method. get() fetches an
 * ApiInterface, a CompositeDisposable and an AppSchedulerProvider from its providers on each call
 * and forwards them to that method. The result must be non-null, otherwise
 * Preconditions.checkNotNull throws a NullPointerException with the message shown. The static
 * proxy offers the same call, with the same null check, to callers that already hold the module
 * and the three values.
 */
package com.base.di.module;

import com.base.util.AppSchedulerProvider;
import com.brarelin.githubsearch.home.presenter.OnboardPresenter;
import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AppModule_ProvidesOnboardPresenter$Credai_awaas_version__1_0_5_releaseFactory
    implements Factory<OnboardPresenter> {
  /**
   * The module is not null-checked here, so a null module fails only when get() first calls it.
   */
  private final AppModule module;

  private final Provider<ApiInterface> apiProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<AppSchedulerProvider> schedulerProvider;

  public AppModule_ProvidesOnboardPresenter$Credai_awaas_version__1_0_5_releaseFactory(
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
  public OnboardPresenter get() {
    // No result is cached. Whether repeated calls return the same presenter depends only on the
    // module method.
    return Preconditions.checkNotNull(
        module.providesOnboardPresenter$Credai_awaas_version__1_0_5_release(
            apiProvider.get(), disposableProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesOnboardPresenter$Credai_awaas_version__1_0_5_releaseFactory
      create(
          AppModule module,
          Provider<ApiInterface> apiProvider,
          Provider<CompositeDisposable> disposableProvider,
          Provider<AppSchedulerProvider> schedulerProvider) {
    return new AppModule_ProvidesOnboardPresenter$Credai_awaas_version__1_0_5_releaseFactory(
        module, apiProvider, disposableProvider, schedulerProvider);
  }

  /** Proxies {@link AppModule#providesOnboardPresenter$Credai_awaas_version__1_0_5_release(ApiInterface,CompositeDisposable,AppSchedulerProvider)}. */
  public static OnboardPresenter proxyProvidesOnboardPresenter$Credai_awaas_version__1_0_5_release(
      AppModule instance,
      ApiInterface apiInterface,
      CompositeDisposable compositeDisposable,
      AppSchedulerProvider appSchedulerProvider) {
    // Unlike get(), this path never touches the providers, so the caller decides exactly which
    // instances are passed in.
    return Preconditions.checkNotNull(
        instance.providesOnboardPresenter$Credai_awaas_version__1_0_5_release(
            apiInterface, compositeDisposable, appSchedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
