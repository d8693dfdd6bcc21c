/*
 * Fetches the order status as a suspend call wrapped in the models module's Response type.
 */
package com.renretix.chat.services.repositories.chat

import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.models.response.Response

interface ChatNetworkDataSource {
    suspend fun getOrderStatus(orderId: Long): Response<OrderResponse>
}
