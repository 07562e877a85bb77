/*
 * Gives a TourTypeActivity its OnboardPresenter. injectMembers fetches one presenter from the
 * stored provider and hands it to the static injectPresenter, which writes it into the activity's
 * presenter field.
 */
package calvetra.ui_.onboard.views;

import com.brarelin.githubsearch.home.presenter.OnboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourTypeActivity_MembersInjector implements MembersInjector<TourTypeActivity> {
  private final Provider<OnboardPresenter> presenterProvider;

  public TourTypeActivity_MembersInjector(Provider<OnboardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TourTypeActivity> create(
      Provider<OnboardPresenter> presenterProvider) {
    return new TourTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TourTypeActivity instance) {
    // Each call requests a new value from the provider and overwrites the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TourTypeActivity instance, OnboardPresenter presenter) {
    instance.presenter = presenter;
  }
}
