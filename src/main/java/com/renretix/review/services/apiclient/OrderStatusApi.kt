package com.renretix.review.services.apiclient

import com.renretix.review.services.dtos.OrderStatusResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit declaration for fetching one order's status by numeric id from the WS_GW1 host. As a
 * suspend call, it throws on a network or HTTP failure rather than returning null.
 */
interface OrderStatusApi {
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    @CacheInfo
    @GET("order-status/orders/{orderId}")
    suspend fun getOrderStatus(@Path("orderId") orderId: Long): OrderStatusResponse
}
