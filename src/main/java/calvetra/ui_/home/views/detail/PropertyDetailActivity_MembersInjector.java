/*
 * Injects a HomePresenter into a PropertyDetailActivity. The static create wraps a provider in a
 * new injector, and injectMembers then pulls a fresh value from that provider each time. Whether
 * several activities end up sharing one presenter is therefore decided by the provider passed to
 * create.
 */
package calvetra.ui_.home.views.detail;

import calvetra.ui_.home.home_mvp.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyDetailActivity_MembersInjector
    implements MembersInjector<PropertyDetailActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public PropertyDetailActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PropertyDetailActivity> create(
      Provider<HomePresenter> presenterProvider) {
    return new PropertyDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PropertyDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PropertyDetailActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
