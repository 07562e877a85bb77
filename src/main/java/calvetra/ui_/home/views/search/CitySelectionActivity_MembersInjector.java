/*
 * Fills a CitySelectionActivity's presenter field with a HomePresenter. The presenter comes either
 * from the held provider, through injectMembers, or straight from the caller, through the static
 * injectPresenter.
 */
package calvetra.ui_.home.views.search;

import calvetra.ui_.home.home_mvp.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectionActivity_MembersInjector
    implements MembersInjector<CitySelectionActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public CitySelectionActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CitySelectionActivity> create(
      Provider<HomePresenter> presenterProvider) {
    return new CitySelectionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CitySelectionActivity instance) {
    // Calling this twice on the same activity fetches a second value and overwrites the first.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CitySelectionActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
