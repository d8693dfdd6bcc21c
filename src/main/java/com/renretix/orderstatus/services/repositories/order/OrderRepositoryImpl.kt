/*
 * Routes each order query to either a mock or a network data source, picked by a flag that
 * enableMockMode sets. The flag starts false, so every call goes to the network until mock mode is
 * switched on. The same three queries exist on both paths, but only the network path gets the user
 * and order ids.
 */
package com.renretix.orderstatus.services.repositories.order

import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.services.dtos.OrderTrackingResponse
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse

internal class OrderRepositoryImpl(
    private val orderNetworkDataSource: OrderNetworkDataSource,
    private val orderMockDataSource: OrderMockDataSource
) : OrderRepository {

    /**
     * Read again on every call, so a change takes effect from the next request onward.
     */
    private var isMockMode: Boolean = false

    override fun enableMockMode(enableMockMode: Boolean) {
        this.isMockMode = enableMockMode
    }

    override suspend fun getCurrentOrders(userId: Long?): OrderStatusServiceResponse<List<Order>> {
        return if (isMockMode) {
            // The mock source takes no arguments, so userId is dropped here, including a null one.
            orderMockDataSource.getCurrentOrders()
        } else {
            orderNetworkDataSource.getCurrentOrders(userId)
        }
    }

    override suspend fun getOrderStatus(orderId: Long): OrderStatusServiceResponse<OrderStatusResponse> {
        return if (isMockMode) {
            orderMockDataSource.getOrderStatus()
        } else {
            orderNetworkDataSource.getOrderStatus(orderId)
        }
    }

    override suspend fun getOrderTracking(orderId: Long): OrderStatusServiceResponse<OrderTrackingResponse> {
        return if (isMockMode) {
            orderMockDataSource.getOrderTracking()
        } else {
            orderNetworkDataSource.getOrderTracking(orderId)
        }
    }
}
