/*
 * Implements AppComponent on Dagger's runtime classes. The Builder collects three modules, and
 * initialize wires a provider chain that runs Application, Cache and logging interceptor,
 * OkHttpClient, Retrofit, ApiInterface. Each link wraps a factory in DoubleCheck, so nothing is
 * built while wiring. The first endpoints() call builds the whole chain, and later calls reuse it.
 */
package calvetra.app_util.di;

import android.app.Application;

import com.base.di.module.AppModule;
import com.base.di.module.AppModule_ProvidesApplicationFactory;
import com.base.di.module.OkHttpModule;
import com.base.di.module.OkHttpModule_ProvidesLogginInterceptorFactory;
import com.base.di.module.OkHttpModule_ProvidesOkHttpCacheFactory;
import com.base.di.module.OkHttpModule_ProvidesOkHttpFactory;
import com.base.di.module.RetrofitModule;
import com.base.di.module.RetrofitModule_ProvidesEndpointsFactory;
import com.base.di.module.RetrofitModule_ProvidesRetrofitFactory;
import com.base.util.AppSchedulerProvider;
import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The process-wide component. The network chain (cache, interceptor, client, Retrofit,
 * ApiInterface) is singleton-scoped: DoubleCheck builds each once and shares it. Every
 * compositeDisposable() and schedulerProvider() call gives a new instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept because compositeDisposable() and schedulerProvider() call the module directly each time,
   * with no cached provider.
   */
  private final AppModule appModule;

  /**
   * The only provider kept as a field; the rest of the chain is reachable only through it.
   */
  private Provider<ApiInterface> providesEndpointsProvider;

  private DaggerAppComponent(Builder builder) {
    this.appModule = builder.appModule;
    // Reads its modules from the builder, which build() has already completed with defaults.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each provider is declared after the ones it takes, following the dependency order. Moving
    // one above its inputs would pass an unassigned provider.
    Provider<Application> providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    // The cache needs the Application. Both are created on first use of the chain, not here.
    Provider<Cache> providesOkHttpCacheProvider =
        DoubleCheck.provider(OkHttpModule_ProvidesOkHttpCacheFactory.create(builder.okHttpModule, providesApplicationProvider));
    Provider<HttpLoggingInterceptor> providesLogginInterceptorProvider =
        DoubleCheck.provider(OkHttpModule_ProvidesLogginInterceptorFactory.create(builder.okHttpModule));
    // The client takes the shared cache and interceptor, so every Retrofit call goes through the
    // same two instances.
    Provider<OkHttpClient> providesOkHttpProvider =
        DoubleCheck.provider(OkHttpModule_ProvidesOkHttpFactory.create(builder.okHttpModule, providesOkHttpCacheProvider, providesLogginInterceptorProvider));
    Provider<Retrofit> providesRetrofitProvider =
        DoubleCheck.provider(RetrofitModule_ProvidesRetrofitFactory.create(builder.retrofitModule, providesOkHttpProvider));
    this.providesEndpointsProvider =
        DoubleCheck.provider(RetrofitModule_ProvidesEndpointsFactory.create(builder.retrofitModule, providesRetrofitProvider));
  }

  @Override
  public ApiInterface endpoints() {
    // DoubleCheck locks on first use, so concurrent first calls still get a single ApiInterface.
    return providesEndpointsProvider.get();
  }

  @Override
  public CompositeDisposable compositeDisposable() {
    // A null from the module becomes a NullPointerException with this message instead of a
    // returned null.
    return Preconditions.checkNotNull(
        appModule.providesCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppSchedulerProvider schedulerProvider() {
    return Preconditions.checkNotNull(
        appModule.providesSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private AppModule appModule;

    private OkHttpModule okHttpModule;

    private RetrofitModule retrofitModule;

    private Builder() {
    }

    /**
     * appModule is required (it holds the Application); the other two default to new instances.
     */
    public AppComponent build() {
      // A missing appModule fails here at build time, not later at the first use.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Thanks to these defaults, a builder with only appModule set still builds.
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument is rejected at once, so build() finds null only when this setter was never
      // called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder okHttpModule(OkHttpModule okHttpModule) {
      this.okHttpModule = Preconditions.checkNotNull(okHttpModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }
  }
}
