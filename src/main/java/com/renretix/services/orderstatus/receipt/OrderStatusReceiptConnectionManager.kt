/*
 * Fetches an order's receipt. invokeGetReceipt forwards orderId and countryId, in that order, to
 * getReceipt on an OrderStatusInterface proxy built by the injected ConnectionManager.
 * executeService then receives that Observable with the callback, and its Disposable is returned
 * to the caller.
 */
package com.renretix.services.orderstatus.receipt

import com.renretix.models.models.orderstatus.OrderStatusReceipt
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import com.renretix.services.orderstatus.OrderStatusInterface
import io.reactivex.disposables.Disposable

class OrderStatusReceiptConnectionManager(private val connectionManager: ConnectionManager<OrderStatusReceipt, OrderStatusInterface>) {

    fun invokeGetReceipt(orderId: Long, countryId: Long, callback: ConnectionCallback<OrderStatusReceipt>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(OrderStatusInterface::class.java).getReceipt(orderId, countryId), callback)
}
