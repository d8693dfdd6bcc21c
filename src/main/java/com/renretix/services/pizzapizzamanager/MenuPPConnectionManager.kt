/*
 * Loads a shop's menu through PizzaPizzaInterface. getMenu forwards restoId, which may be null, to
 * the interface's getMenu on a proxy built by createRequest. executeService receives the resulting
 * Observable with the callback, and its Disposable is returned.
 */
package com.renretix.services.pizzapizzamanager

import com.renretix.models.results.PizzaPizzaMenuResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

/**
 * Handed out by ConnectionManagerProvider; managers.PizzaPizzaMenuManager loads the menu through it.
 */
class MenuPPConnectionManager(private val connectionManager: ConnectionManager<PizzaPizzaMenuResult, PizzaPizzaInterface>) {

    fun getMenu(restoId: Long?, callback: ConnectionCallback<PizzaPizzaMenuResult>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(PizzaPizzaInterface::class.java).getMenu(restoId), callback)
}
