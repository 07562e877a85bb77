/*
 * Dagger module for one shared OkHttpClient that caches responses on disk and logs each call.
 */
package com.base.di.module

import android.app.Application

import dagger.Module
import dagger.Provides

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import javax.inject.Singleton

@Module
class OkHttpModule {

    /**
     * 10L * 1024 * 1024 = 10,485,760 bytes at most, kept in the app's cache directory.
     */
    @Provides
    @Singleton
    fun providesOkHttpCache(pApplication: Application): Cache = Cache(pApplication.cacheDir, 10L * 1024 * 1024)

    /**
     * Level.BODY logs request and response headers and bodies.
     */
    @Provides
    @Singleton
    fun providesLogginInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    @Provides
    @Singleton
    fun providesOkHttp(cache: Cache, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().cache(cache).addInterceptor(httpLoggingInterceptor).build()
}
