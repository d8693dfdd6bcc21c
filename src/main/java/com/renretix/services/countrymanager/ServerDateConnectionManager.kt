/*
 * Fetches the server date for a country by building a GetDateInterface request and running it,
 * with the caller's callback, through the injected ConnectionManager.
 */
package com.renretix.services.countrymanager

import com.renretix.models.results.GetDateResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

class ServerDateConnectionManager(private val connectionManager: ConnectionManager<GetDateResult, GetDateInterface>) {

    fun executeServerDate(countryId: Long, callback: ConnectionCallback<GetDateResult>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(GetDateInterface::class.java).getServerDate(countryId), callback)
}
