/*
 * Posts the user's exit poll answer. invokeSendtExitPoll passes selectedOption and position
 * unchanged to sendExitPoll on a proxy from createRequest, then gives that Observable and the
 * callback to executeService. It uses the same interface as the options request but its own
 * ConnectionManager, typed for InsertPollResult.
 */
package com.renretix.services.orderstatus.confirmation

import com.renretix.models.results.InsertPollResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

class OrderStatusSendPollConnectionManager(
    private val connectionManager: ConnectionManager<InsertPollResult, OrderStatusConfirmationInterface>
) {

    fun invokeSendtExitPoll(selectedOption: Long?, position: Int, callback: ConnectionCallback<InsertPollResult>): Disposable =
        connectionManager.executeService(
            connectionManager.createRequest(OrderStatusConfirmationInterface::class.java).sendExitPoll(selectedOption, position),
            callback
        )
}
