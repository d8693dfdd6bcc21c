/*
 * Declares the Retrofit suspend endpoints that load one restaurant as a GetRestaurantResult,
 * looked up either by numeric id or by link.
 */
package com.renretix.detail.services.apiclient.interfaces

import com.renretix.models.results.GetRestaurantResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopServices {

    /**
     * The id fills the path segment, and Retrofit leaves out any query parameter passed as null.
     */
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @GET("restaurants/{restaurantId}")
    @ParseVersion
    @CacheInfo
    suspend fun getRestaurantByIdAsync(
        @Path("restaurantId") shopId: Long,
        @Query("point") point: String?,
        @Query("includePaymentMethods") includePaymentMethods: String?,
        @Query("newVoucherVersion") newVoucherVersion: Boolean?,
    ): GetRestaurantResult

    /**
     * Same result as the id lookup, but the link is a required query value and there is no
     * newVoucherVersion flag.
     */
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @GET("restaurants/byLink")
    @ParseVersion
    @CacheInfo
    suspend fun getRestaurantByLinkAsync(
        @Query("link") link: String,
        @Query("point") point: String?,
        @Query("includePaymentMethods") includePaymentMethods: String?,
    ): GetRestaurantResult
}
