/*
 * Declares two suspending review operations: fetching an order's review by its hash, and sending a
 * review body for an order id.
 */
package com.renretix.review.services.repositories

import com.renretix.review.businesslogic.entities.OrderReview
import com.renretix.review.services.dtos.OrderReviewBody

interface ReviewRepository {
    suspend fun getOrderReview(orderHash: String): OrderReview
    suspend fun sendOrderReview(orderId: Long, orderReview: OrderReviewBody)
}
