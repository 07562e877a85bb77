/*
 * Injects an OnboardPresenter into an UploadDocumentActivity. create wraps the given provider in a
 * new injector, and injectMembers asks that provider for a presenter every time it runs, so
 * sharing across screens depends on the provider supplied.
 */
package calvetra.ui_.onboard.views;

import com.brarelin.githubsearch.home.presenter.OnboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadDocumentActivity_MembersInjector
    implements MembersInjector<UploadDocumentActivity> {
  private final Provider<OnboardPresenter> presenterProvider;

  public UploadDocumentActivity_MembersInjector(Provider<OnboardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadDocumentActivity> create(
      Provider<OnboardPresenter> presenterProvider) {
    return new UploadDocumentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadDocumentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UploadDocumentActivity instance, OnboardPresenter presenter) {
    // This is a direct assignment from another class, so the field cannot be private. A previously
    // set presenter is replaced.
    instance.presenter = presenter;
  }
}
