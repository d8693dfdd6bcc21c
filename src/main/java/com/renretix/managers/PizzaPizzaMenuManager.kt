/*
 * Fetches a shop's menu through MenuPPConnectionManager and turns the connection outcome into
 * MenuPPRetrieveCallback calls: serviceDidFail becomes menuPPRetrieveDidFail and serviceDidSuccess
 * becomes menuPPRetrieveDidSuccess. The same callback is also given to ConnectionCallbackWrapper
 * as its BaseErrorCallback.
 */
package com.renretix.managers

import com.renretix.models.results.PizzaPizzaMenuResult
import com.renretix.presenters.BaseErrorCallback
import com.renretix.services.core.connection.ConnectionCallbackWrapper
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.pizzapizzamanager.MenuPPConnectionManager
import io.reactivex.disposables.Disposable

class PizzaPizzaMenuManager(private val menuPPConnectionManager: MenuPPConnectionManager) {

    interface MenuPPRetrieveCallback : BaseErrorCallback {
        fun menuPPRetrieveDidFail(error: ConnectionError)

        fun menuPPRetrieveDidSuccess(menuByRestaurantIDResult: PizzaPizzaMenuResult)
    }

    /**
     * A null shop id is passed on unchanged. The Disposable lets the caller cancel the request.
     */
    fun invokeMenu(shopId: Long?, callback: MenuPPRetrieveCallback): Disposable =
        menuPPConnectionManager.getMenu(shopId, object : ConnectionCallbackWrapper<PizzaPizzaMenuResult>(callback) {
            override fun serviceDidFail(error: ConnectionError) {
                callback.menuPPRetrieveDidFail(error)
            }

            override fun serviceDidSuccess(result: PizzaPizzaMenuResult) {
                callback.menuPPRetrieveDidSuccess(result)
            }
        })
}
