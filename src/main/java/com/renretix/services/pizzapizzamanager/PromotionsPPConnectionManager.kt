/*
 * Creates a PizzaPizzaInterface client through the injected ConnectionManager and passes its
 * promotions call to executeService, returning the Disposable while results go to the callback.
 */
package com.renretix.services.pizzapizzamanager

import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

class PromotionsPPConnectionManager(private val connectionManager: ConnectionManager<PizzaPizzaPromotionResult, PizzaPizzaInterface>) {

    /**
     * restoId is passed to the service call unchanged, including when it is null.
     */
    fun getPromotions(restoId: Long?, callback: ConnectionCallback<PizzaPizzaPromotionResult>): Disposable {
        val client = connectionManager.createRequest(PizzaPizzaInterface::class.java)
        return connectionManager.executeService(client.getPromotions(restoId), callback)
    }
}
