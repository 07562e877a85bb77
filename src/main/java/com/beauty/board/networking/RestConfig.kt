package com.beauty.board.networking

import calvetra.net_.NetworkConstant

import com.belnonor.kotlindemo.networking.ApiInterface

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RestConfig {
    /**
     * An ApiInterface on the Google maps url, for the place autocomplete and details calls.
     */
    object Factory {
        fun create(): ApiInterface = Retrofit.Builder()
            .baseUrl(NetworkConstant.Companion.Environment.GOOGLE.url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}
