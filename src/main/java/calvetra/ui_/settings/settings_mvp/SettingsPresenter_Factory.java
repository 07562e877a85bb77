/*
 * Builds a SettingsPresenter by calling its constructor directly. The three providers are stored
 * once, and each get() takes one ApiInterface, one CompositeDisposable and one SchedulerProvider
 * from them and passes them in that order. Nothing is cached here, so every get() call yields a
 * new presenter object.
 */
package calvetra.ui_.settings.settings_mvp;

import com.base.util.SchedulerProvider;
import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final  class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SettingsPresenter_Factory(
      Provider<ApiInterface> apiProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The providers are asked at call time, not when the factory is built, so a provider that is not
   * yet usable fails only on the first get().
   */
  @Override public SettingsPresenter get() {
    return new SettingsPresenter(apiProvider.get(), disposableProvider.get(), schedulerProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<ApiInterface> apiProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SettingsPresenter_Factory(apiProvider, disposableProvider, schedulerProvider);
  }
}
