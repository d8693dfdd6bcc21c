/*
 * Requests an order's tracking state. invokeGetOrderTracking forwards orderId, expanded, origin
 * and instance unchanged and in order to getOrderTracking on an OrderStatusInterface proxy from
 * createRequest. It then passes that Observable with the callback to executeService and returns
 * its Disposable. origin may be null and is handed on as is.
 */
package com.renretix.services.orderstatus.tracking

import com.renretix.models.tracking.OrderStatusTracking
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import com.renretix.services.orderstatus.OrderStatusInterface
import io.reactivex.disposables.Disposable

class OrderStatusTrackingConnectionManager(private val connectionManager: ConnectionManager<OrderStatusTracking, OrderStatusInterface>) {

    fun invokeGetOrderTracking(
        orderId: Long,
        expanded: Boolean,
        origin: String?,
        instance: Int,
        callback: ConnectionCallback<OrderStatusTracking>
    ): Disposable = connectionManager.executeService(
        connectionManager.createRequest(OrderStatusInterface::class.java).getOrderTracking(orderId, expanded, origin, instance),
        callback
    )
}
