/*
 * Dagger implementation of OnboardActivityComponent, kept in the auth package while its module and
 * screens come from the onboard package. Construction runs through Builder, whose build() fills in
 * a missing module and demands an AppComponent. initialize() then joins the onboard presenter
 * factory to three lazy lambdas over AppComponent behind DoubleCheck. TourTypeActivity and
 * UploadDocumentActivity injected by one component instance receive the same OnboardPresenter; a
 * new component yields a new presenter.
 */
package calvetra.ui_.auth.di_auth;

import calvetra.app_util.di.AppComponent;
import calvetra.ui_.onboard.di_onboard.OnboardActivityModule;
import calvetra.ui_.onboard.di_onboard.OnboardActivityModule_ProvidesOnboardPresenter$Credai_awaas_version__1_0_5_releaseFactory;
import calvetra.ui_.onboard.views.TourTypeActivity;
import calvetra.ui_.onboard.views.TourTypeActivity_MembersInjector;
import calvetra.ui_.onboard.views.UploadDocumentActivity;
import calvetra.ui_.onboard.views.UploadDocumentActivity_MembersInjector;

import com.brarelin.githubsearch.home.presenter.OnboardPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies one OnboardPresenter per component to TourTypeActivity and UploadDocumentActivity. The three
 * dependencies are read from AppComponent when that presenter is first built.
 */
public final class DaggerOnboardActivityComponent implements OnboardActivityComponent {
  /**
   * Scoped provider: the first get() builds the presenter under a lock, and every later get()
   * returns it.
   */
  private Provider<OnboardPresenter> providesOnboardPresenter$Credai_awaas_version__1_0_5_releaseProvider;

  private DaggerOnboardActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Nothing in AppComponent is called here; each lambda asks it only when the presenter is first
    // built, and a null endpoints(), compositeDisposable() or schedulerProvider() throws
    // NullPointerException at that point.
    this.providesOnboardPresenter$Credai_awaas_version__1_0_5_releaseProvider =
        DoubleCheck.provider(
            OnboardActivityModule_ProvidesOnboardPresenter$Credai_awaas_version__1_0_5_releaseFactory.create(
                builder.onboardActivityModule,
                () -> Preconditions.checkNotNull(appComponent.endpoints(), "Cannot return null from a non-@Nullable component method"),
                () -> Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"),
                () -> Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public void inject(TourTypeActivity tourTypeActivity) {
    // Hands the scoped presenter to the screen's members injector, which sets its presenter field.
    TourTypeActivity_MembersInjector.injectPresenter(tourTypeActivity, providesOnboardPresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
  }

  @Override
  public void inject(UploadDocumentActivity uploadDocumentActivity) {
    UploadDocumentActivity_MembersInjector.injectPresenter(uploadDocumentActivity, providesOnboardPresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
  }

  public static final class Builder {
    private OnboardActivityModule onboardActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * onboardActivityModule defaults to a new instance; appComponent is required.
     */
    public OnboardActivityComponent build() {
      // A builder without onboardActivityModule gets a fresh default one, while a missing
      // appComponent throws IllegalStateException naming the AppComponent class.
      if (onboardActivityModule == null) {
        this.onboardActivityModule = new OnboardActivityModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnboardActivityComponent(this);
    }

    public Builder onboardActivityModule(OnboardActivityModule onboardActivityModule) {
      // Null is rejected with NullPointerException here instead of being treated as unset.
      this.onboardActivityModule = Preconditions.checkNotNull(onboardActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
