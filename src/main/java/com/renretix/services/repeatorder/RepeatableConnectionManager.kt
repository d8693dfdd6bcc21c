/*
 * Fetches one past order in repeatable form. invokeRepeatableOrderById builds a
 * GetOrderByIDInterface proxy via createRequest and calls getRepeatableOrderById, whose result
 * maps the JSON data field to orders. It hands that Observable and the callback to executeService.
 */
package com.renretix.services.repeatorder

import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import com.renretix.services.usermanager.GetOrderByIDInterface
import com.renretix.services.usermanager.GetRepeatableOrderByIdResult
import io.reactivex.disposables.Disposable

class RepeatableConnectionManager(
    private val connectionManager: ConnectionManager<GetRepeatableOrderByIdResult, GetOrderByIDInterface>
) {

    fun invokeRepeatableOrderById(orderId: Long, callback: ConnectionCallback<GetRepeatableOrderByIdResult>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(GetOrderByIDInterface::class.java).getRepeatableOrderById(orderId), callback)
}
