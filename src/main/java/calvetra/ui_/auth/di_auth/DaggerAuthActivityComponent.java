/*
 * Dagger implementation of AuthActivityComponent. Builder gathers the module and AppComponent, and
 * build() checks them. The private constructor then runs initialize(), which joins the module's
 * factory to three lambdas over AppComponent and wraps it in DoubleCheck. Both inject methods read
 * that single provider, so a SplashScreen and an OTPActivity injected by the same component
 * instance share one presenter, while each new component builds its own.
 */
package calvetra.ui_.auth.di_auth;

import calvetra.app_util.di.AppComponent;
import calvetra.ui_.auth.views.OTPActivity;
import calvetra.ui_.auth.views.OTPActivity_MembersInjector;
import calvetra.ui_.auth.views.SplashScreen;
import calvetra.ui_.auth.views.SplashScreen_MembersInjector;

import com.brarelin.githubsearch.home.presenter.AuthPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies one AuthPresenter per component to SplashScreen and OTPActivity. The three
 * dependencies are read from AppComponent when that presenter is first built.
 */
public final class DaggerAuthActivityComponent implements AuthActivityComponent {
  /**
   * Holds the DoubleCheck: the first get() builds the presenter under a lock, and every later call
   * returns that same object.
   */
  private Provider<AuthPresenter> providesAuthPresenter$Credai_awaas_version__1_0_5_releaseProvider;

  private DaggerAuthActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The lambdas capture appComponent, so endpoints(), compositeDisposable() and
    // schedulerProvider() run only when the presenter is first built; a null from any of them
    // throws NullPointerException at that point.
    this.providesAuthPresenter$Credai_awaas_version__1_0_5_releaseProvider =
        DoubleCheck.provider(
            AuthActivityModule_ProvidesAuthPresenter$Credai_awaas_version__1_0_5_releaseFactory.create(
                builder.authActivityModule,
                () -> Preconditions.checkNotNull(appComponent.endpoints(), "Cannot return null from a non-@Nullable component method"),
                () -> Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"),
                () -> Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public void inject(SplashScreen splashScreen) {
    // Sets the screen's presenter field through its members injector.
    SplashScreen_MembersInjector.injectPresenter(splashScreen, providesAuthPresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
  }

  @Override
  public void inject(OTPActivity otpActivity) {
    OTPActivity_MembersInjector.injectPresenter(otpActivity, providesAuthPresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
  }

  public static final class Builder {
    private AuthActivityModule authActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * authActivityModule defaults to a new instance; appComponent is required.
     */
    public AuthActivityComponent build() {
      // Example: builder().appComponent(c).build() adds a default AuthActivityModule, while
      // builder().build() alone throws IllegalStateException.
      if (authActivityModule == null) {
        this.authActivityModule = new AuthActivityModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthActivityComponent(this);
    }

    public Builder authActivityModule(AuthActivityModule authActivityModule) {
      // A null argument throws NullPointerException here rather than counting as unset.
      this.authActivityModule = Preconditions.checkNotNull(authActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
