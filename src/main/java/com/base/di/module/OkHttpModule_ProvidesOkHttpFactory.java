/*
 * Assembles an OkHttpClient through OkHttpModule.providesOkHttp. get() pulls a Cache and an
 * HttpLoggingInterceptor from its two providers and hands both to the module. The result must be
 * non-null, or a NullPointerException is thrown. Any work those providers do happens inside this
 * get() call. The static proxy skips the providers for callers that already hold both values.
 */
package com.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvidesOkHttpFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public OkHttpModule_ProvidesOkHttpFactory(
      OkHttpModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache is fetched before the interceptor because Java evaluates arguments left to right.
    // If the cache provider throws, the interceptor provider is never called.
    return Preconditions.checkNotNull(
        module.providesOkHttp(cacheProvider.get(), loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpModule_ProvidesOkHttpFactory create(
      OkHttpModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpModule_ProvidesOkHttpFactory(module, cacheProvider, loggingInterceptorProvider);
  }

  /** Proxies {@link OkHttpModule#providesOkHttp(Cache,HttpLoggingInterceptor)}. */
  public static OkHttpClient proxyProvidesOkHttp(
      OkHttpModule instance, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(
        instance.providesOkHttp(cache, httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
