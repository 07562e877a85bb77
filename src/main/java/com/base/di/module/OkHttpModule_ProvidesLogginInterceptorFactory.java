/*
 * Hands out the HttpLoggingInterceptor that OkHttpModule builds. get() and the static proxy both
 * call the module's no-argument method and reject a null result with a NullPointerException.
 */
package com.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvidesLogginInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final OkHttpModule module;

  public OkHttpModule_ProvidesLogginInterceptorFactory(OkHttpModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each get() calls the module again, so repeated calls yield one shared instance only if the
    // module method itself returns the same object.
    return Preconditions.checkNotNull(
        module.providesLogginInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpModule_ProvidesLogginInterceptorFactory create(OkHttpModule module) {
    return new OkHttpModule_ProvidesLogginInterceptorFactory(module);
  }

  /** Proxies {@link OkHttpModule#providesLogginInterceptor()}. */
  public static HttpLoggingInterceptor proxyProvidesLogginInterceptor(OkHttpModule instance) {
    return Preconditions.checkNotNull(
        instance.providesLogginInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
