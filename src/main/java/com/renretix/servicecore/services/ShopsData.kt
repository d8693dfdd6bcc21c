/*
 * Declares deprecated Retrofit calls for shop lookup: fetching one restaurant by id or by link,
 * searching and filtering the shop list, and loading a country's initial data. search and filter
 * hit the same shopList path, but on different UrlProvider host types (WS5 and WS3). filter takes
 * its criteria as an open map of query parameters rather than typed fields. The lookups by id and
 * by link return a Single, while search and getShopListInfo return an Observable.
 */
package com.renretix.servicecore.services

import com.renretix.models.results.GetRestaurantResult
import com.renretix.models.results.InitialDataResult
import com.renretix.models.results.ShopListResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@Deprecated(message = "migrate to specific services")
interface ShopsData {

    /**
     * includePaymentMethods is sent as a raw string, unlike the Boolean newVoucherVersion, which
     * only this lookup sends.
     */
    @GET("restaurants/{restaurantId}")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    @Deprecated(message = "migrate to ShopServices")
    fun getRestaurantById(
        @Path("restaurantId") shopId: Long,
        @Query("point") point: String,
        @Query("includePaymentMethods") includePaymentMethods: String,
        @Query("newVoucherVersion") newVoucherVersion: Boolean
    ): Single<GetRestaurantResult>

    @GET("restaurants/byLink")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    @Deprecated(message = "migrate to ShopServices")
    fun getRestaurantByLink(
        @Query("link") link: String,
        @Query("point") point: String,
        @Query("includePaymentMethods") includePaymentMethods: String
    ): Single<GetRestaurantResult>

    /**
     * country, area and businessType are nullable, and Retrofit leaves out null query values. The
     * plain list and the swimlanes are paged separately, each with its own offset and max pair.
     */
    @GET("shopList")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS5)
    @ParseVersion
    fun search(
        @Query("point") point: String,
        @Query("country") country: Long?,
        @Query("area") area: Long?,
        @Query("includePaymentMethods") includePaymentMethods: String,
        @Query("offset") offsetList: Int,
        @Query("max") maxList: Int,
        @Query("offsetSwimlanes") offsetSwimlanes: Int,
        @Query("maxSwimlanes") maxSwimlanes: Int,
        @Query("withFilters") withFilters: Boolean,
        @Query("businessType") businessType: String?,
        @Query("gaTrackingId") gaTrackingId: String,
        @Query("gaClientId") gaClientId: String
    ): Observable<ShopListResult>

    /**
     * Each map entry becomes one query parameter, followed by the two tracking parameters.
     */
    @GET("shopList")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun filter(
        @QueryMap parameters: Map<String, String>,
        @Query("gaTrackingId") gaTrackingId: String,
        @Query("gaClientId") gaClientId: String
    ): Single<ShopListResult>

    /**
     * countryId fills the path segment, and the Boolean is sent as the text true or false.
     */
    @GET("functions/countries/{countryId}/initialData")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getShopListInfo(@Path("countryId") countryId: Long, @Query("includeFoodCategory") includeFoodCategory: Boolean): Observable<InitialDataResult>
}
