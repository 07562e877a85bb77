/*
 * Builds a new HomePresenter on each get() call. It takes an ApiInterface, a CompositeDisposable
 * and a SchedulerProvider from the three providers it was given and passes them to the constructor
 * in that order. The factory keeps nothing between calls, so whether those three objects are
 * shared depends only on the providers handed to create or the constructor.
 */
package calvetra.ui_.home.home_mvp;

import com.base.util.SchedulerProvider;
import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public HomePresenter_Factory(
      Provider<ApiInterface> apiProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomePresenter get() {
    // Two calls return two distinct presenters. Callers that need one shared instance must wrap
    // this factory themselves.
    return new HomePresenter(
        apiProvider.get(), disposableProvider.get(), schedulerProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<ApiInterface> apiProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new HomePresenter_Factory(apiProvider, disposableProvider, schedulerProvider);
  }
}
