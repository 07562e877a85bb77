/*
 * Sets the presenter field of a SearchResultActivity to a HomePresenter. create and the
 * constructor only store the provider. injectMembers is where a presenter is actually requested,
 * once per call, and it then goes through the static injectPresenter, which performs the plain
 * field assignment.
 */
package calvetra.ui_.home.views.search;

import calvetra.ui_.home.home_mvp.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector
    implements MembersInjector<SearchResultActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public SearchResultActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchResultActivity> create(
      Provider<HomePresenter> presenterProvider) {
    return new SearchResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SearchResultActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
