/*
 * Fetches one page of the user's orders. It asks the connection manager for an OrdersInterface
 * client and builds the getUserOrders call from the country, offset, max and a nullable state. It
 * then runs the call with the callback and returns the Disposable that executeService gives.
 */
package com.renretix.userorders.oldversion.connection

import com.renretix.models.results.GetOrdersResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import com.renretix.services.usermanager.update.OrdersInterface
import io.reactivex.disposables.Disposable

class OrdersConnectionManager(private val connectionManager: ConnectionManager<GetOrdersResult, OrdersInterface>) {

    fun getUserOrders(countryId: Long, offset: Int, max: Int, state: String?, callback: ConnectionCallback<GetOrdersResult>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(OrdersInterface::class.java).getUserOrders(countryId, offset, max, state), callback)
}
