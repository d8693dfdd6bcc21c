package com.renretix.review.services.repositories

import com.renretix.review.businesslogic.entities.OrderStatus

/**
 * Loads the status of the order under review by its numeric id.
 */
interface OrderStatusRepository {
    suspend fun getOrderStatus(orderId: Long): OrderStatus
}
