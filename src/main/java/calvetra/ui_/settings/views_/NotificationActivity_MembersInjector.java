/*
 * Sets the presenter field of a NotificationActivity after the activity has been created.
 * injectMembers pulls a SettingsPresenter from the provider given at construction and delegates
 * the assignment to injectPresenter.
 */
package calvetra.ui_.settings.views_;

import calvetra.ui_.settings.settings_mvp.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  public NotificationActivity_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationActivity> create(Provider<SettingsPresenter> presenterProvider) {
    return new NotificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This writes the field directly, so the field must be reachable from this package. A null
   * presenter is stored as it is, with no check.
   */
  public static void injectPresenter(NotificationActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
