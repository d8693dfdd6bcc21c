/*
 * Wraps ReviewApi: it reads an order's review by its hash string and posts a review body for a
 * numeric order id, passing each call through unchanged.
 */
package com.renretix.review.services.datasources

import com.renretix.review.services.apiclient.ReviewApi
import com.renretix.review.services.dtos.OrderReviewBody
import com.renretix.review.services.dtos.OrderReviewResponse

class ReviewDataSource(
    private val apiClient: ReviewApi
) {
    suspend fun getOrderReview(orderHash: String): OrderReviewResponse {
        return apiClient.getOrderReview(orderHash)
    }

    suspend fun sendOrderReview(orderId: Long, orderReview: OrderReviewBody) {
        apiClient.postOrderReview(orderId, orderReview)
    }
}
