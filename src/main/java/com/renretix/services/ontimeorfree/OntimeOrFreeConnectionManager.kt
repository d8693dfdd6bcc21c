/*
 * Requests the OntimeOrFree campaign for a country and city. createRequest yields an
 * OntimeOrFreeInterface proxy, and its Observable goes with the callback to executeService. The
 * Disposable that executeService returns is passed back to the caller.
 */
package com.renretix.services.ontimeorfree

import com.renretix.models.models.campaign.OntimeOrFree
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

class OntimeOrFreeConnectionManager(private val connectionManager: ConnectionManager<OntimeOrFree, OntimeOrFreeInterface>) {

    fun invokeGetOntimeOrFree(countryId: Long, cityId: Long, callback: ConnectionCallback<OntimeOrFree>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(OntimeOrFreeInterface::class.java).getOntimeOrFree(countryId, cityId), callback)
}
