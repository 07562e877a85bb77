/*
 * Assigns a HomePresenter to a SearchActivity. injectMembers draws the presenter from the stored
 * provider, and injectPresenter lets a caller that already holds one skip the provider entirely.
 */
package calvetra.ui_.home.views.search;

import calvetra.ui_.home.home_mvp.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<HomePresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SearchActivity instance, HomePresenter presenter) {
    // Writes the field directly, so SearchActivity must expose presenter at package or wider
    // access.
    instance.presenter = presenter;
  }
}
