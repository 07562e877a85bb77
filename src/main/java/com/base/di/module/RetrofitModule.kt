/*
 * Dagger module that turns the shared OkHttpClient into one Retrofit on NetworkConstant.BASE_URL
 * and one ApiInterface from it, both @Singleton.
 */
package com.base.di.module

import calvetra.net_.NetworkConstant

import com.belnonor.kotlindemo.networking.ApiInterface

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import javax.inject.Singleton

@Module
class RetrofitModule {

    /**
     * Gson decodes the bodies, and the RxJava2 adapter lets ApiInterface methods return Rx types.
     */
    @Provides
    @Singleton
    fun providesRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(NetworkConstant.BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    @Provides
    @Singleton
    fun providesEndpoints(retrofit: Retrofit): ApiInterface = retrofit.create(ApiInterface::class.java)
}
