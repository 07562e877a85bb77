/*
 * Obtains the OkHttp Cache from OkHttpModule, which needs the Application to build it. get() takes
 * the Application from its provider and passes it to providesOkHttpCache. A null cache is refused
 * with a NullPointerException. The static proxy takes an Application directly instead of a
 * provider.
 */
package com.base.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class OkHttpModule_ProvidesOkHttpCacheFactory implements Factory<Cache> {
  private final OkHttpModule module;

  private final Provider<Application> pApplicationProvider;

  public OkHttpModule_ProvidesOkHttpCacheFactory(
      OkHttpModule module, Provider<Application> pApplicationProvider) {
    this.module = module;
    this.pApplicationProvider = pApplicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is read from its provider on every call, not at construction. The provider
    // must therefore be able to supply it by the time the first Cache is requested.
    return Preconditions.checkNotNull(
        module.providesOkHttpCache(pApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpModule_ProvidesOkHttpCacheFactory create(
      OkHttpModule module, Provider<Application> pApplicationProvider) {
    return new OkHttpModule_ProvidesOkHttpCacheFactory(module, pApplicationProvider);
  }

  /** Proxies {@link OkHttpModule#providesOkHttpCache(Application)}. */
  public static Cache proxyProvidesOkHttpCache(OkHttpModule instance, Application pApplication) {
    return Preconditions.checkNotNull(
        instance.providesOkHttpCache(pApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
