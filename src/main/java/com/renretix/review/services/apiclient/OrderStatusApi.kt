package com.renretix.review.services.apiclient

import com.renretix.review.services.dtos.OrderStatusResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface OrderStatusApi {
    @GET("order-status/orders/{orderId}")
    suspend fun getOrderStatus(@Path("orderId") orderId: Long): OrderStatusResponse
}
