/*
 * Fetches an order's status as an OrderResponse from a coroutine.
 */
package com.renretix.chat.services.apiclient

import com.renretix.chat.services.dtos.OrderResponse

interface ChatApiManager {
    suspend fun getOrderStatus(orderId: Long): OrderResponse
}
