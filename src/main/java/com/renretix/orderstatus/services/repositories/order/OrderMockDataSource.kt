/*
 * Declares offline versions of the order lookups. Unlike OrderNetworkDataSource, these calls do
 * not suspend and take no user or order id, so a result cannot change from one request to the
 * next.
 */
package com.renretix.orderstatus.services.repositories.order

import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.services.dtos.OrderTrackingResponse
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse

internal interface OrderMockDataSource {

    fun getCurrentOrders(): OrderStatusServiceResponse<List<Order>>
    fun getOrderStatus(): OrderStatusServiceResponse<OrderStatusResponse>
    fun getOrderTracking(): OrderStatusServiceResponse<OrderTrackingResponse>

}
