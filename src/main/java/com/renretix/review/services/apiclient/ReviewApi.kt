package com.renretix.review.services.apiclient

import com.renretix.review.services.dtos.OrderReviewBody
import com.renretix.review.services.dtos.OrderReviewResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit declarations for an order's review on the WS3 host: one reads it by order hash, and one
 * posts a new review by numeric order id.
 */
interface ReviewApi {
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    @CacheInfo
    @GET("orders/reviews/{orderHash}")
    suspend fun getOrderReview(@Path("orderHash") orderHash: String): OrderReviewResponse

    /**
     * Declares no result, so the caller learns only whether the call completed or threw.
     */
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    @CacheInfo
    @POST("orders/{orderId}/reviews")
    suspend fun postOrderReview(@Path("orderId") orderId: Long, @Body orderReview: OrderReviewBody)
}
