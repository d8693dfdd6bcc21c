/*
 * Backs OrderStatusRepository with an OrderStatusDataSource and hands callers business-logic
 * OrderStatus entities.
 */
package com.renretix.review.services.repositories

import com.renretix.review.businesslogic.entities.OrderStatus
import com.renretix.review.extensions.toOrderStatus
import com.renretix.review.services.datasources.OrderStatusDataSource

internal class OrderStatusRepositoryImpl(
    private val dataSource: OrderStatusDataSource
) : OrderStatusRepository {
    /**
     * Awaits the suspending data-source lookup, then converts its result with toOrderStatus.
     */
    override suspend fun getOrderStatus(orderId: Long): OrderStatus =
        dataSource.getOrderStatus(orderId).toOrderStatus()
}
