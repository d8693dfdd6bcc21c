/*
 * Fetches a restaurant's best-selling menu products and reports the outcome to a Callback. execute
 * stores the callback and request values, then starts the request through the menu sections
 * connection manager, with this task as the ConnectionCallback. The manager's success, failure or
 * unavailable signal lands in one of three overrides, which forward it to the callback. Failure
 * and unavailability both become onBestSellersFail, so the caller cannot tell them apart.
 */
package com.renretix.shopdetail.api.bestsellers

import com.renretix.presenters.base.Task
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shopdetail.api.ShopMenuConnectionManager

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class MenuBestSellersTask @Inject constructor(connectionManagerProvider: ConnectionManagerProvider) :
    Task<MenuBestSellersTask.RequestValues, MenuBestSellersTask.Callback>(), ConnectionCallback<MenuBestSellersResult> {

    private val connectionManager: ShopMenuConnectionManager = connectionManagerProvider.menuSectionsConnectionManager

    override fun execute(requestValues: RequestValues, callback: Callback?): Disposable {
        // Set before the request starts, so a response that arrives at once already finds the
        // callback in place.
        this.callback = callback
        this.requestValues = requestValues

        return connectionManager.getBestSellers(requestValues.restaurantId, MAX, this)
    }

    override fun serviceDidSuccess(result: MenuBestSellersResult?) {
        callback.onBestSellersSuccess(result)
    }

    override fun serviceDidFail(error: ConnectionError?) {
        callback.onBestSellersFail()
    }

    override fun serviceUnavailable() {
        callback.onBestSellersFail()
    }

    class RequestValues(internal var restaurantId: Long) : Task.RequestValues()

    interface Callback : Task.TaskCallback {
        fun onBestSellersSuccess(result: MenuBestSellersResult?)
        fun onBestSellersFail()
    }

    companion object {
        const val MAX = 10
    }
}
