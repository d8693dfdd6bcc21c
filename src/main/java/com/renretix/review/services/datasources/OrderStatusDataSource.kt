/*
 * Fetches an order's status by its numeric id, passing the call straight to OrderStatusApi and
 * returning its response.
 */
package com.renretix.review.services.datasources

import com.renretix.review.services.apiclient.OrderStatusApi
import com.renretix.review.services.dtos.OrderStatusResponse

class OrderStatusDataSource(
    private val apiClient: OrderStatusApi
) {
    suspend fun getOrderStatus(orderId: Long): OrderStatusResponse {
        return apiClient.getOrderStatus(orderId)
    }
}
