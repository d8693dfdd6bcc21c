/*
 * Backs ReviewRepository with a ReviewDataSource. Reads are keyed by order hash and mapped to
 * OrderReview, while writes are keyed by order id.
 */
package com.renretix.review.services.repositories

import com.renretix.review.businesslogic.entities.OrderReview
import com.renretix.review.extensions.toOrderReview
import com.renretix.review.services.datasources.ReviewDataSource
import com.renretix.review.services.dtos.OrderReviewBody

internal class ReviewRepositoryImpl(
    private val dataSource: ReviewDataSource
) : ReviewRepository {
    override suspend fun getOrderReview(orderHash: String): OrderReview =
        dataSource.getOrderReview(orderHash).toOrderReview()

    /**
     * The OrderReviewBody DTO goes to the data source unmapped, and the data source's result is
     * returned as is.
     */
    override suspend fun sendOrderReview(orderId: Long, orderReview: OrderReviewBody) =
        dataSource.sendOrderReview(orderId, orderReview)
}
