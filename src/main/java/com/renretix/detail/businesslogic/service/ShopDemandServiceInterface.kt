/*
 * Declares the Retrofit GET for a partner's demand near a latitude and longitude. It is answered
 * once through an RxJava Single and tagged with the WS_GW1 url type rather than WS2.
 */
package com.renretix.detail.businesslogic.service

import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.detail.entities.network.response.GetShopDemandResult
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * How busy a shop is around a point.
 */
internal interface ShopDemandServiceInterface {

    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("vendors/{partnerId}/demand")
    fun getShopDemand(
        @Path("partnerId") partnerId: Long,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Single<GetShopDemandResult>
}
