/*
 * Produces an OnboardPresenter by calling the module's provides method with an ApiInterface, a
 * CompositeDisposable and an AppSchedulerProvider taken from the held providers. get() asks all
 * three providers again on every call and caches nothing. If the module method returns null, the
 * result is an exception carrying the message below rather than a null presenter. The static proxy
 * method does the same work for a caller that already holds the module and the three objects.
 */
package calvetra.ui_.onboard.di_onboard;

import com.base.util.AppSchedulerProvider;
import com.brarelin.githubsearch.home.presenter.OnboardPresenter;
import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OnboardActivityModule_ProvidesOnboardPresenter$Credai_awaas_version__1_0_5_releaseFactory
    implements Factory<OnboardPresenter> {
  private final OnboardActivityModule module;

  private final Provider<ApiInterface> apiProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<AppSchedulerProvider> schedulerProvider;

  public OnboardActivityModule_ProvidesOnboardPresenter$Credai_awaas_version__1_0_5_releaseFactory(
      OnboardActivityModule module,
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
    // checkNotNull throws NullPointerException with this message when the module's provides method
    // returns null.
    return Preconditions.checkNotNull(
        module.providesOnboardPresenter$Credai_awaas_version__1_0_5_release(
            apiProvider.get(), disposableProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardActivityModule_ProvidesOnboardPresenter$Credai_awaas_version__1_0_5_releaseFactory
      create(
          OnboardActivityModule module,
          Provider<ApiInterface> apiProvider,
          Provider<CompositeDisposable> disposableProvider,
          Provider<AppSchedulerProvider> schedulerProvider) {
    return new OnboardActivityModule_ProvidesOnboardPresenter$Credai_awaas_version__1_0_5_releaseFactory(
        module, apiProvider, disposableProvider, schedulerProvider);
  }

  /**
   * No provider is consulted here, since the arguments are ready instances. The same null check
   * applies to the module's result.
   */
  public static OnboardPresenter
      proxyProvidesOnboardPresenter$Credai_awaas_version__1_0_5_release(
          OnboardActivityModule instance,
          ApiInterface api,
          CompositeDisposable disposable,
          AppSchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.providesOnboardPresenter$Credai_awaas_version__1_0_5_release(
            api, disposable, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
