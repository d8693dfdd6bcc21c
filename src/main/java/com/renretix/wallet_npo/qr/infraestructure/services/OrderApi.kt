/*
 * Retrofit contract that fetches one order's status by its numeric id and returns the parsed
 * OrderResponse.
 */
package com.renretix.wallet_npo.qr.infraestructure.services

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.wallet_npo.qr.domain.OrderResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface OrderApi {

    /**
     * For example, orderId 42 requests GET orders/42.
     */
    @GET("orders/{order_id}")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    suspend fun getOrderStatus(@Path("order_id") orderId: Long): OrderResponse
}
