/*
 * Dagger factory behind AuthActivityModule's presenter binding. The constructor only stores the
 * module and three providers. Each get() then pulls an ApiInterface, a CompositeDisposable and an
 * AppSchedulerProvider, in that order, and passes them to the module's provides method.
 * DaggerAuthActivityComponent reaches it through the static create() and wraps the result in
 * DoubleCheck.
 */
package calvetra.ui_.auth.di_auth;

import com.base.util.AppSchedulerProvider;
import com.belnonor.kotlindemo.networking.ApiInterface;
import com.brarelin.githubsearch.home.presenter.AuthPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Runs the module's provides method on every get(); the component's DoubleCheck does the caching.
 */
public final class AuthActivityModule_ProvidesAuthPresenter$Credai_awaas_version__1_0_5_releaseFactory
    implements Factory<AuthPresenter> {
  private final AuthActivityModule module;
  private final Provider<ApiInterface> apiProvider;
  private final Provider<CompositeDisposable> disposableProvider;
  private final Provider<AppSchedulerProvider> schedulerProvider;

  /**
   * No provider is called here, so nothing in the graph is resolved until the first get().
   */
  public AuthActivityModule_ProvidesAuthPresenter$Credai_awaas_version__1_0_5_releaseFactory(
      AuthActivityModule module,
      Provider<ApiInterface> apiProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<AppSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthPresenter get() {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching an injected field.
    return Preconditions.checkNotNull(
        module.providesAuthPresenter$Credai_awaas_version__1_0_5_release(
            apiProvider.get(), disposableProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; this is the form the component calls.
   */
  public static AuthActivityModule_ProvidesAuthPresenter$Credai_awaas_version__1_0_5_releaseFactory
      create(
          AuthActivityModule module,
          Provider<ApiInterface> apiProvider,
          Provider<CompositeDisposable> disposableProvider,
          Provider<AppSchedulerProvider> schedulerProvider) {
    return new AuthActivityModule_ProvidesAuthPresenter$Credai_awaas_version__1_0_5_releaseFactory(
        module, apiProvider, disposableProvider, schedulerProvider);
  }
}
