/*
 * Declares the HTTP endpoints as a Retrofit service interface, where each method maps to one
 * request whose path is resolved against the base URL the Retrofit instance was built with. @Body
 * models are serialized into the request body by the configured converter. Responses are parsed
 * into the model named in the Observable type. Callers such as AuthPresenter subscribe to the
 * returned Observable, which sends the request on subscription and emits either one parsed
 * response or an error.
 */
package com.belnonor.kotlindemo.networking

import calvetra.app_models.request_.CaptureInfoModel
import calvetra.app_models.request_.ContactDeveloperRequestModel
import calvetra.app_models.request_.ContentRequestModel
import calvetra.app_models.request_.FeedbackRequestModel
import calvetra.app_models.request_.LoginRequestModel
import calvetra.app_models.request_.RequestProjectDetailModel
import calvetra.app_models.request_.SearchRequestModel
import calvetra.app_models.request_.VersionRequestModel
import calvetra.app_models.response_.BannersResponseModel
import calvetra.app_models.response_.BaseResponseModel
import calvetra.app_models.response_.BrowserContentResponseModel
import calvetra.app_models.response_.CitiesResponseModel
import calvetra.app_models.response_.GooglePlaceDetailResponseModel
import calvetra.app_models.response_.GooglePlaceResponseModel
import calvetra.app_models.response_.HomePropertiesResponseModel
import calvetra.app_models.response_.LoginResponseModel
import calvetra.app_models.response_.ProjectDetailResponseModel
import calvetra.app_models.response_.SearchResponseModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface {

    /**
     * The response is typed as LoginResponseModel, so the body returned for this path is parsed
     * into that model's shape.
     */
    @GET("unknown")
    fun getList(): Observable<LoginResponseModel>

    @POST("users")
    fun loginRequest(@Body loginRequestModel : LoginRequestModel): Observable<LoginResponseModel>

    @POST("api/versioncheck")
    fun versionCheck(@Body vRequestModel : VersionRequestModel): Observable<BaseResponseModel>

    @POST("api/gettnc")
    fun getHtmlContent(@Body contentRequestModel : ContentRequestModel): Observable<BrowserContentResponseModel>

    @GET("api/banners")
    fun getBannersList(): Observable<BannersResponseModel>

    /**
     * The search term is sent as the q query parameter, URL-encoded by Retrofit.
     */
    @GET("search")
    fun search(@Query("q") searchKey: String ): Observable<BaseResponseModel>

    @GET("api/cities")
    fun getCitiesList(): Observable<CitiesResponseModel>

    @GET("api/projects/featured")
    fun getFeaturesList(): Observable<HomePropertiesResponseModel>

    @POST("api/projects/details")
    fun getProjectDetail(@Body requestProjectDetailModel : RequestProjectDetailModel): Observable<ProjectDetailResponseModel>


    /**
     * All seven arguments become query parameters appended after the path. Every parameter is a
     * non-null String, so each one is always sent, even when it is empty.
     */
    @GET("api/place/autocomplete/json?")
    fun getplaceAutocomplete(@Query("sessiontoken") sessiontoken: String, @Query("input") address: String,@Query("components") comp: String, @Query("types") types: String,@Query("location") location: String, @Query("radius") radius: String, @Query("key") key: String ): Observable<GooglePlaceResponseModel>

    @GET("api/place/details/json?")
    fun getplaceDetail(@Query("sessiontoken") sessiontoken: String, @Query("placeid") placeId: String, @Query("key") key: String ): Observable<GooglePlaceDetailResponseModel>

    /**
     * Unlike the GET search endpoint, this one posts its criteria as a body model and returns a
     * SearchResponseModel.
     */
    @POST("api/projects/")
    fun getSearchList(@Body searchRequest: SearchRequestModel): Observable<SearchResponseModel>

    @POST("api/capture/query")
    fun contactDeveloperRequest(@Body contactModel : ContactDeveloperRequestModel): Observable<BaseResponseModel>

    @POST("api/capture/feedback")
    fun feedbackRequest(@Body feedbackRequest : FeedbackRequestModel): Observable<BaseResponseModel>

    @POST("api/captureinfo")
    fun captureInfo(@Body captureInfoModel : CaptureInfoModel): Observable<BaseResponseModel>


}
