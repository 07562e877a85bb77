/*
 * Fills the presenter field of a FeedbackActivity that already exists. injectMembers takes one
 * SettingsPresenter from the stored provider and hands it to the static injectPresenter, which
 * assigns the field directly. Each call overwrites any presenter that was already set.
 */
package calvetra.ui_.settings.views_;

import calvetra.ui_.settings.settings_mvp.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  public FeedbackActivity_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<SettingsPresenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedbackActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
