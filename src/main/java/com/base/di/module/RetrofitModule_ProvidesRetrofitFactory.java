/*
 * Creates a Retrofit instance through RetrofitModule.providesRetrofit, giving it the OkHttpClient
 * from the stored client provider. Each get() fetches a client and calls the module again. A null
 * Retrofit becomes a NullPointerException with the fixed message. The static proxy makes the same
 * module call with a client that the caller passes in.
 */
package com.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvidesRetrofitFactory(
      RetrofitModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.providesRetrofit(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvidesRetrofitFactory create(RetrofitModule module, Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvidesRetrofitFactory(module, clientProvider);
  }

  /** Proxies {@link RetrofitModule#providesRetrofit(OkHttpClient)}. */
  public static Retrofit proxyProvidesRetrofit(RetrofitModule instance, OkHttpClient client) {
    // The null rule here is the same as in get(), so both routes fail in the same way when the
    // module returns null.
    return Preconditions.checkNotNull(
        instance.providesRetrofit(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
