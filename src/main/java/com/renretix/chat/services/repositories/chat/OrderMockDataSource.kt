/*
 * Gives the order status fetch as a non-suspend call with the same Response shape as
 * ChatNetworkDataSource.
 */
package com.renretix.chat.services.repositories.chat

import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.models.response.Response

interface OrderMockDataSource {
    fun getOrderStatus(orderId: Long): Response<OrderResponse>
}
