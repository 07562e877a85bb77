/*
 * Builds a SettingsPresenter by calling the settings module's provides method with an
 * ApiInterface, a CompositeDisposable and an AppSchedulerProvider. get() reads the three providers
 * afresh on each call and does no caching. DaggerSettingsComponent's single presenter per
 * component comes from the DoubleCheck wrapper it places around this factory. A null from the
 * module method becomes a NullPointerException with the message shown.
 */
package calvetra.ui_.settings.di_settings;

import calvetra.ui_.settings.settings_mvp.SettingsPresenter;

import com.base.util.AppSchedulerProvider;
import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SettingsModule_ProvidesSettingsPresenter$Credai_awaas_version__1_0_5_releaseFactory
    implements Factory<SettingsPresenter> {
  private final SettingsModule module;

  private final Provider<ApiInterface> apiProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<AppSchedulerProvider> schedulerProvider;

  /**
   * When DaggerSettingsComponent builds this factory, the module is either the caller's own or the
   * default one created in build().
   */
  public SettingsModule_ProvidesSettingsPresenter$Credai_awaas_version__1_0_5_releaseFactory(
      SettingsModule module,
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
    return Preconditions.checkNotNull(
        module.providesSettingsPresenter$Credai_awaas_version__1_0_5_release(
            apiProvider.get(), disposableProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvidesSettingsPresenter$Credai_awaas_version__1_0_5_releaseFactory
      create(
          SettingsModule module,
          Provider<ApiInterface> apiProvider,
          Provider<CompositeDisposable> disposableProvider,
          Provider<AppSchedulerProvider> schedulerProvider) {
    return new SettingsModule_ProvidesSettingsPresenter$Credai_awaas_version__1_0_5_releaseFactory(
        module, apiProvider, disposableProvider, schedulerProvider);
  }

  /**
   * This static entry takes the module and all three arguments directly, bypassing providers, and
   * applies the same null check as get().
   */
  public static SettingsPresenter
      proxyProvidesSettingsPresenter$Credai_awaas_version__1_0_5_release(
          SettingsModule instance,
          ApiInterface api,
          CompositeDisposable disposable,
          AppSchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.providesSettingsPresenter$Credai_awaas_version__1_0_5_release(
            api, disposable, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
