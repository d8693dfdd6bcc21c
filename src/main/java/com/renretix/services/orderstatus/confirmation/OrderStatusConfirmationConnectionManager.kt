/*
 * Loads the exit poll options for a country. invokeGetExitPool creates an
 * OrderStatusConfirmationInterface proxy through the injected ConnectionManager and calls
 * getExitPoll. It lets executeService take that Observable with the callback and returns the
 * Disposable. Sending an answer goes through OrderStatusSendPollConnectionManager instead.
 */
package com.renretix.services.orderstatus.confirmation

import com.renretix.models.results.GetConfirmationPollOptionsResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

class OrderStatusConfirmationConnectionManager(
    private val connectionManager: ConnectionManager<GetConfirmationPollOptionsResult, OrderStatusConfirmationInterface>
) {

    fun invokeGetExitPool(countryId: Long, callback: ConnectionCallback<GetConfirmationPollOptionsResult>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(OrderStatusConfirmationInterface::class.java).getExitPoll(countryId), callback)
}
