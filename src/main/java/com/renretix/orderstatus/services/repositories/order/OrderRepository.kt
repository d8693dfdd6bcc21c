/*
 * Declares the order operations that OrderInProgressRepositoryImpl depends on: a mock-mode switch
 * plus three lookups. The lookups have the same signatures as OrderNetworkDataSource and return
 * OrderStatusServiceResponse wrappers.
 */
package com.renretix.orderstatus.services.repositories.order

import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.services.dtos.OrderTrackingResponse
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse

interface OrderRepository {
    fun enableMockMode(enableMockMode: Boolean)
    suspend fun getCurrentOrders(userId: Long?): OrderStatusServiceResponse<List<Order>>
    suspend fun getOrderStatus(orderId: Long): OrderStatusServiceResponse<OrderStatusResponse>
    suspend fun getOrderTracking(orderId: Long): OrderStatusServiceResponse<OrderTrackingResponse>
}
