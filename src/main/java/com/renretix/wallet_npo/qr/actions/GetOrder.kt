/*
 * Use case that fetches an order's status by its id. It calls an API service that is built once
 * from the injected ApiClient.
 */
package com.renretix.wallet_npo.qr.actions

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.wallet_npo.qr.domain.OrderResponse
import com.renretix.wallet_npo.qr.infraestructure.services.OrderApi

class GetOrder(
    apiClient: ApiClient
) {
    private val api = apiClient.create(
        OrderApi::class, OrderApi::getOrderStatus
    )

    suspend operator fun invoke(orderId: Long): OrderResponse {
        return api.getOrderStatus(orderId)
    }
}
