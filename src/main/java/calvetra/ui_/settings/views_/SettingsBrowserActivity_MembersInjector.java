/*
 * Supplies a SettingsBrowserActivity with its SettingsPresenter. create or the constructor stores
 * a provider, injectMembers obtains a presenter from it on each call, and injectPresenter does the
 * plain field assignment. Nothing is validated, so a null from the provider leaves the field null.
 */
package calvetra.ui_.settings.views_;

import calvetra.ui_.settings.settings_mvp.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsBrowserActivity_MembersInjector implements MembersInjector<SettingsBrowserActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsBrowserActivity_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsBrowserActivity> create(Provider<SettingsPresenter> presenterProvider) {
    return new SettingsBrowserActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsBrowserActivity instance) {
    // The provider is consulted only here, at injection time, and not when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsBrowserActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
