/*
 * Implements ChatApiManager by handing order-status lookups to an OrderApi obtained from the
 * injected ApiClient.
 */
package com.renretix.chat.services.apiclient

import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.servicecore.internal.core.ApiClient

class ChatApiManagerImpl(private val apiClient: ApiClient) : ChatApiManager {
    override suspend fun getOrderStatus(orderId: Long): OrderResponse {
        // create is called on every lookup, given both the interface and the method reference; the
        // id passes through unchanged.
        return apiClient.create(OrderApi::class, OrderApi::getOrderStatus).getOrderStatus(orderId)
    }
}
