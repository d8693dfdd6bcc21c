package com.renretix.review.services.apiclient

import com.renretix.review.services.dtos.OrderReviewBody
import com.renretix.review.services.dtos.OrderReviewResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReviewApi {
    @GET("orders/reviews/{orderHash}")
    suspend fun getOrderReview(@Path("orderHash") orderHash: String): OrderReviewResponse

    @POST("orders/{orderId}/reviews")
    suspend fun postOrderReview(@Path("orderId") orderId: Long, @Body orderReview: OrderReviewBody)
}
