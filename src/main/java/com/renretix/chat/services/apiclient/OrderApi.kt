/*
 * Declares the Retrofit endpoint that fetches one order's status, putting the order id into the
 * URL path and returning the reply as OrderResponse.
 */
package com.renretix.chat.services.apiclient

import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider

import retrofit2.http.GET
import retrofit2.http.Path

interface OrderApi {

    /**
     * The path is relative; the call is also tagged with the WS_GW1 service type and with
     * CacheInfo and ParseVersion, which take no arguments.
     */
    @GET("order-status/orders/{orderId}")
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @CacheInfo
    @ParseVersion
    suspend fun getOrderStatus(@Path(value = "orderId") orderId: Long): OrderResponse
}
