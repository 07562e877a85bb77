/*
 * Wires one SettingsPresenter into four settings screens. The builder requires an AppComponent and
 * falls back to a default SettingsModule. initialize adapts three AppComponent methods into
 * providers and hands them, with the module, to the presenter factory wrapped in DoubleCheck.
 * Because of that wrapper, the first inject call creates the presenter, and every later inject on
 * the same component instance receives that same object.
 */
package calvetra.ui_.settings.di_settings;

import calvetra.app_util.di.AppComponent;
import calvetra.ui_.settings.settings_mvp.SettingsPresenter;
import calvetra.ui_.settings.views_.FeedbackActivity;
import calvetra.ui_.settings.views_.FeedbackActivity_MembersInjector;
import calvetra.ui_.settings.views_.NotificationActivity;
import calvetra.ui_.settings.views_.NotificationActivity_MembersInjector;
import calvetra.ui_.settings.views_.SettingsActivity;
import calvetra.ui_.settings.views_.SettingsActivity_MembersInjector;
import calvetra.ui_.settings.views_.SettingsBrowserActivity;
import calvetra.ui_.settings.views_.SettingsBrowserActivity_MembersInjector;

import com.base.util.AppSchedulerProvider;
import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * The constructor assigns this field once, through initialize, before any inject method can be
   * called.
   */
  private Provider<SettingsPresenter>
      providesSettingsPresenter$Credai_awaas_version__1_0_5_releaseProvider;

  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck.provider keeps the first value the factory returns. The factory, and the
    // AppComponent methods behind it, therefore run only on the first get().
    this.providesSettingsPresenter$Credai_awaas_version__1_0_5_releaseProvider =
        DoubleCheck.provider(
            SettingsModule_ProvidesSettingsPresenter$Credai_awaas_version__1_0_5_releaseFactory
                .create(
                    builder.settingsModule,
                    new AppComponentEndpoints(builder.appComponent),
                    new AppComponentCompositeDisposable(builder.appComponent),
                    new AppComponentSchedulerProvider(builder.appComponent)));
  }

  /**
   * Each of the four public inject overloads routes to its own private helper, chosen by the
   * activity's static type.
   */
  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(NotificationActivity activity) {
    injectNotificationActivity(activity);
  }

  @Override
  public void inject(SettingsBrowserActivity activity) {
    injectSettingsBrowserActivity(activity);
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    // Calling get() here creates the shared presenter if no other screen has been injected yet.
    // Otherwise it returns the presenter already built.
    FeedbackActivity_MembersInjector.injectPresenter(
        instance, providesSettingsPresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectPresenter(
        instance, providesSettingsPresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
    return instance;
  }

  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectPresenter(
        instance, providesSettingsPresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
    return instance;
  }

  private SettingsBrowserActivity injectSettingsBrowserActivity(SettingsBrowserActivity instance) {
    SettingsBrowserActivity_MembersInjector.injectPresenter(
        instance, providesSettingsPresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing SettingsModule is replaced by a default one. A missing AppComponent throws
     * IllegalStateException instead, because all three presenter dependencies come from it.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      // Null is rejected here with NullPointerException, so build() can read a null field as
      // "never set".
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.endpoints() to the Provider type the factory expects. endpoints() is
   * called on each get(), not when the adapter is built, and a null result throws.
   */
  private static class AppComponentEndpoints implements Provider<ApiInterface> {
    private final AppComponent appComponent;

    AppComponentEndpoints(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiInterface get() {
      return Preconditions.checkNotNull(
          appComponent.endpoints(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for compositeDisposable(). With the DoubleCheck above, the presenter receives
   * only the value returned on the first call.
   */
  private static class AppComponentCompositeDisposable implements Provider<CompositeDisposable> {
    private final AppComponent appComponent;

    AppComponentCompositeDisposable(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(
          appComponent.compositeDisposable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts schedulerProvider(), whose result type is AppSchedulerProvider, to match what the
   * settings factory asks for.
   */
  private static class AppComponentSchedulerProvider implements Provider<AppSchedulerProvider> {
    private final AppComponent appComponent;

    AppComponentSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSchedulerProvider get() {
      return Preconditions.checkNotNull(
          appComponent.schedulerProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
