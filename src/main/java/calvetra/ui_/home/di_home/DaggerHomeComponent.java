/*
 * Wires the home screens' activities to a HomePresenter. The builder requires an AppComponent, and
 * three small providers fetch the API interface, the composite disposable and the scheduler
 * provider from it. These feed the HomeModule factory, which is wrapped so the presenter is built
 * on first request and then reused. Each inject method writes that same presenter into its
 * activity, so all six activity types served by one component share it.
 */
package calvetra.ui_.home.di_home;

import calvetra.app_util.di.AppComponent;
import calvetra.ui_.home.home_mvp.HomePresenter;
import calvetra.ui_.home.views.HomeActivity;
import calvetra.ui_.home.views.HomeActivity_MembersInjector;
import calvetra.ui_.home.views.detail.ContatDeveloperActivity;
import calvetra.ui_.home.views.detail.ContatDeveloperActivity_MembersInjector;
import calvetra.ui_.home.views.detail.PropertyDetailActivity;
import calvetra.ui_.home.views.detail.PropertyDetailActivity_MembersInjector;
import calvetra.ui_.home.views.search.CitySelectionActivity;
import calvetra.ui_.home.views.search.CitySelectionActivity_MembersInjector;
import calvetra.ui_.home.views.search.SearchActivity;
import calvetra.ui_.home.views.search.SearchActivity_MembersInjector;
import calvetra.ui_.home.views.search.SearchResultActivity;
import calvetra.ui_.home.views.search.SearchResultActivity_MembersInjector;

import com.base.util.AppSchedulerProvider;
import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomePresenter> providesHomePresenter$Credai_awaas_version__1_0_5_releaseProvider;

  /**
   * The three dependency providers keep only the AppComponent and ask it again on each get;
   * nothing is cached at this level.
   */
  private ApiInterfaceProvider endpointsProvider;

  private CompositeDisposableProvider compositeDisposableProvider;

  private AppSchedulerProviderProvider schedulerProvider;

  private DaggerHomeComponent(Builder builder) {
    // All providers are created here, so a component is ready for injection as soon as build
    // returns.
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The three dependency providers must exist before the presenter factory is created, because
    // the factory keeps references to them.
    this.endpointsProvider = new ApiInterfaceProvider(builder.appComponent);
    this.compositeDisposableProvider = new CompositeDisposableProvider(builder.appComponent);
    this.schedulerProvider = new AppSchedulerProviderProvider(builder.appComponent);
    // DoubleCheck keeps the first presenter the factory returns and hands back that instance on
    // later calls, so AppComponent is first queried at the first injection, not here.
    this.providesHomePresenter$Credai_awaas_version__1_0_5_releaseProvider = DoubleCheck.provider(HomeModule_ProvidesHomePresenter$Credai_awaas_version__1_0_5_releaseFactory.create(builder.homeModule, endpointsProvider, compositeDisposableProvider, schedulerProvider));
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  @Override
  public void inject(CitySelectionActivity activity) {
    injectCitySelectionActivity(activity);
  }

  @Override
  public void inject(SearchResultActivity activity) {
    injectSearchResultActivity(activity);
  }

  @Override
  public void inject(PropertyDetailActivity activity) {
    injectPropertyDetailActivity(activity);
  }

  @Override
  public void inject(ContatDeveloperActivity activity) {
    injectContatDeveloperActivity(activity);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // The first injection of any of the six activities triggers presenter creation; later
    // injections receive the same object.
    HomeActivity_MembersInjector.injectPresenter(instance, providesHomePresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectPresenter(instance, providesHomePresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
    return instance;
  }

  private CitySelectionActivity injectCitySelectionActivity(CitySelectionActivity instance) {
    CitySelectionActivity_MembersInjector.injectPresenter(instance, providesHomePresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
    return instance;
  }

  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    SearchResultActivity_MembersInjector.injectPresenter(instance, providesHomePresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
    return instance;
  }

  private PropertyDetailActivity injectPropertyDetailActivity(PropertyDetailActivity instance) {
    PropertyDetailActivity_MembersInjector.injectPresenter(instance, providesHomePresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
    return instance;
  }

  private ContatDeveloperActivity injectContatDeveloperActivity(ContatDeveloperActivity instance) {
    ContatDeveloperActivity_MembersInjector.injectPresenter(instance, providesHomePresenter$Credai_awaas_version__1_0_5_releaseProvider.get());
    return instance;
  }

  /**
   * Collects the module and the parent component; the setters may be called in any order before
   * build.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public HomeComponent build() {
      // HomeModule is optional and gets a default instance; AppComponent has no default.
      if (homeModule == null) {
      this.homeModule = new HomeModule();
    }
      if (appComponent == null) {
        // Building without appComponent fails here with an IllegalStateException naming
        // AppComponent.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null argument fails immediately through checkNotNull, not later in build.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent's accessor methods into Provider objects so the generated factory can take
   * them.
   */
  private static class ApiInterfaceProvider implements Provider<ApiInterface> {
    private final AppComponent appComponent;

    ApiInterfaceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiInterface get() {
      // A null from AppComponent.endpoints raises a NullPointerException with this message when
      // the presenter is being built.
      return Preconditions.checkNotNull(appComponent.endpoints(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CompositeDisposableProvider implements Provider<CompositeDisposable> {
    private final AppComponent appComponent;

    CompositeDisposableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSchedulerProviderProvider implements Provider<AppSchedulerProvider> {
    private final AppComponent appComponent;

    AppSchedulerProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSchedulerProvider get() {
      // The same check applies to the scheduler provider; each of the three accessors is read once
      // per presenter creation, not once per injection.
      return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
