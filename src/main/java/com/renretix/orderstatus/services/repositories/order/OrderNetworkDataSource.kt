/*
 * Declares the remote order lookups: current orders by a nullable user id, and status and tracking
 * by order id. Each one suspends and returns an OrderStatusServiceResponse wrapper instead of the
 * bare DTO.
 */
package com.renretix.orderstatus.services.repositories.order

import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.services.dtos.OrderTrackingResponse
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse

interface OrderNetworkDataSource {
    suspend fun getCurrentOrders(userId: Long?): OrderStatusServiceResponse<List<Order>>
    suspend fun getOrderStatus(orderId: Long): OrderStatusServiceResponse<OrderStatusResponse>
    suspend fun getOrderTracking(orderId: Long): OrderStatusServiceResponse<OrderTrackingResponse>
}
