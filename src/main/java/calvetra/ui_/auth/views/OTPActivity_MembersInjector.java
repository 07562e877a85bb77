/*
 * Fills an OTPActivity's presenter field: injectMembers takes one AuthPresenter from the stored
 * provider and passes it to the static injectPresenter, which assigns the field.
 */
package calvetra.ui_.auth.views;

import com.brarelin.githubsearch.home.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTPActivity_MembersInjector implements MembersInjector<OTPActivity> {
  private final Provider<AuthPresenter> presenterProvider;

  public OTPActivity_MembersInjector(Provider<AuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OTPActivity> create(
      Provider<AuthPresenter> presenterProvider) {
    return new OTPActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OTPActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider given to create.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OTPActivity instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
