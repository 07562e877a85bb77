/*
 * Produces a HomePresenter by calling the HomeModule provides method with one value from each of
 * three providers, and rejects a null result. create builds an instance for component wiring. The
 * static proxy calls the same method with values the caller supplies directly.
 */
package calvetra.ui_.home.di_home;

import calvetra.ui_.home.home_mvp.HomePresenter;

import com.base.util.AppSchedulerProvider;
import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeModule_ProvidesHomePresenter$Credai_awaas_version__1_0_5_releaseFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<ApiInterface> apiProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<AppSchedulerProvider> schedulerProvider;

  public HomeModule_ProvidesHomePresenter$Credai_awaas_version__1_0_5_releaseFactory(
      HomeModule module,
      Provider<ApiInterface> apiProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<AppSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomePresenter get() {
    // Nothing is cached here: each get pulls the API, disposable and scheduler values in that
    // order and calls the module again. Reuse comes only from a wrapper such as the DoubleCheck in
    // DaggerHomeComponent.
    return Preconditions.checkNotNull(
        module.providesHomePresenter$Credai_awaas_version__1_0_5_release(apiProvider.get(), disposableProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvidesHomePresenter$Credai_awaas_version__1_0_5_releaseFactory create(
      HomeModule module,
      Provider<ApiInterface> apiProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<AppSchedulerProvider> schedulerProvider) {
    // The arguments are stored as given; nothing is checked for null until get runs.
    return new HomeModule_ProvidesHomePresenter$Credai_awaas_version__1_0_5_releaseFactory(module, apiProvider, disposableProvider, schedulerProvider);
  }

  /** Proxies {@link HomeModule#providesHomePresenter$Credai_awaas_version__1_0_5_release(ApiInterface, CompositeDisposable, AppSchedulerProvider)}. */
  public static HomePresenter proxyProvidesHomePresenter$Credai_awaas_version__1_0_5_release(
      HomeModule instance,
      ApiInterface ai,
      CompositeDisposable disposable,
      AppSchedulerProvider schedulerProvider) {
    // Applies the same null rule as get, for callers that already hold the three dependencies and
    // need no providers.
    return Preconditions.checkNotNull(
        instance.providesHomePresenter$Credai_awaas_version__1_0_5_release(ai, disposable, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
