/*
 * Declares the Retrofit endpoints for fetching one order's status, that order's tracking data, and
 * a user's current orders. Each is a suspend call whose path segment is filled from its argument
 * and whose response is converted into the matching DTO. Only the order list overrides the
 * CacheInfo lifetime.
 */
package com.renretix.orderstatus.services.apiclient

import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.services.dtos.OrderTrackingResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.GET
import retrofit2.http.Path

interface OrderStatusApi {

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("order-status/orders/{orderId}")
    suspend fun getOrderStatus(@Path("orderId") orderId: Long): OrderStatusResponse

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("order-status/orders/{orderId}/tracking")
    suspend fun getOrderTracking(@Path("orderId") orderId: Long): OrderTrackingResponse

    @CacheInfo(lifeTimeCache = TEN_MINUTES)
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("order-status/users/{userId}/orders")
    suspend fun getCurrentOrders(@Path("userId") userId: Long?): List<Order>

    companion object {
        // Evaluates to 600 and is used only as the order list's lifeTimeCache.
        private const val TEN_MINUTES = 10 * 60
    }
}
