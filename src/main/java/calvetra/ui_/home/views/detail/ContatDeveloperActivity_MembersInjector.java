/*
 * Gives a ContatDeveloperActivity its HomePresenter. injectMembers fetches one presenter from the
 * stored provider per call and passes it to the static injectPresenter, which assigns it to the
 * activity's presenter field.
 */
package calvetra.ui_.home.views.detail;

import calvetra.ui_.home.home_mvp.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContatDeveloperActivity_MembersInjector
    implements MembersInjector<ContatDeveloperActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public ContatDeveloperActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContatDeveloperActivity> create(
      Provider<HomePresenter> presenterProvider) {
    return new ContatDeveloperActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContatDeveloperActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ContatDeveloperActivity instance, HomePresenter presenter) {
    // This is a plain assignment from outside the activity, so the field must be non-private. Any
    // presenter already held is replaced.
    instance.presenter = presenter;
  }
}
