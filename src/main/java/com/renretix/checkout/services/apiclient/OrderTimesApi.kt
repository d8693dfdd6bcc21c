/*
 * Retrofit service for a vendor's order times. It returns a Deferred that the caller awaits, not a
 * suspend call, and Retrofit can build that return type only with a call adapter for Deferred.
 */
package com.renretix.checkout.services.apiclient

import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.checkout.services.dtos.DeliveryTimeResult
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderTimesApi {
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("vendors/{vendorId}/order-times")
    fun getOrderTimes(
        @Path("vendorId") vendorId: Long,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Deferred<DeliveryTimeResult>
}
