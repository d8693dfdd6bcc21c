/*
 * Turns a user's current orders into in-progress orders. It asks OrderRepository for them, and
 * only a Success response is passed through filterCompletedOrders and then mapped item by item
 * with convertToOrderInProgress.
 */
package com.renretix.orderstatus.services.repositories.order

import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.orderstatus.extensions.convertToOrderInProgress
import com.renretix.orderstatus.extensions.filterCompletedOrders
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse

class OrderInProgressRepositoryImpl(
    private val orderRepository: OrderRepository
) : OrderInProgressRepository {
    override suspend fun getOrdersInProgress(userId: Long?): List<OrderInProgress> {
        val response = orderRepository.getCurrentOrders(userId)
        return if (response is OrderStatusServiceResponse.Success) {
            val ordersInProgress = response.output.filterCompletedOrders()
            ordersInProgress.map { order ->
                order.convertToOrderInProgress()
            }
        } else {
            // Any non-Success result, including a network failure, gives an empty list, so callers
            // cannot tell an error apart from having no orders.
            listOf()
        }
    }
}
