/*
 * Fills a SplashScreen's presenter field the same way: injectMembers gets an AuthPresenter from
 * the provider held since construction, and the static injectPresenter assigns it.
 */
package calvetra.ui_.auth.views;

import com.brarelin.githubsearch.home.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<AuthPresenter> presenterProvider;

  public SplashScreen_MembersInjector(Provider<AuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreen> create(
      Provider<AuthPresenter> presenterProvider) {
    return new SplashScreen_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SplashScreen instance, AuthPresenter presenter) {
    // Writing the field directly needs it to be non-private; this static form also lets callers
    // set a presenter without any provider.
    instance.presenter = presenter;
  }
}
