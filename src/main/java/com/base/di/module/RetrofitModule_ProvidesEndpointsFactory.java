/*
 * Dagger factory for the ApiInterface binding; it caches nothing, so every get() calls
 * retrofit.create again and gets a new proxy unless a caller wraps it.
 */
package com.base.di.module;

import com.belnonor.kotlindemo.networking.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the ApiInterface from the Retrofit that retrofitProvider gives on each get().
 */
public final class RetrofitModule_ProvidesEndpointsFactory implements Factory<ApiInterface> {
  private final RetrofitModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesEndpointsFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // A null from providesEndpoints throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesEndpoints(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry equal to the constructor.
   */
  public static RetrofitModule_ProvidesEndpointsFactory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesEndpointsFactory(module, retrofitProvider);
  }
}
