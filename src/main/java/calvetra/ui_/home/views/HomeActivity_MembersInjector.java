/*
 * Sets the presenter field of a HomeActivity in one of two ways. injectMembers asks the held
 * provider for a presenter on every call. The static injectPresenter takes a presenter the caller
 * already has.
 */
package calvetra.ui_.home.views;

import calvetra.ui_.home.home_mvp.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
    // This is a direct field write, so HomeActivity's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
