/*
 * Supplies Android Resources by calling AppModule's providesResources on every get(), with no
 * arguments and no caching in this class. A null from the module is rejected with a
 * NullPointerException. The static proxy does the same for a module the caller supplies.
 */
package com.base.di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  public AppModule_ProvidesResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return Preconditions.checkNotNull(
        module.providesResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesResourcesFactory create(AppModule module) {
    return new AppModule_ProvidesResourcesFactory(module);
  }

  /** Proxies {@link AppModule#providesResources()}. */
  public static Resources proxyProvidesResources(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
