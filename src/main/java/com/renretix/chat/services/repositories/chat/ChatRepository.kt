/*
 * Declares a suspending order-status lookup wrapped in Response and a switch for mock mode.
 */
package com.renretix.chat.services.repositories.chat

import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.models.response.Response

interface ChatRepository {
  suspend fun getOrderStatus(orderId: Long): Response<OrderResponse>
  fun enableMockMode(enableMockMode: Boolean)
}
