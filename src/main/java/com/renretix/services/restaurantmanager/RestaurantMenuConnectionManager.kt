/*
 * Fetches a shop's menu as one Rx request: a service proxy is built through the shared connection
 * manager, getRxMenu receives the caller's filters, and the same manager runs the resulting stream
 * and reports to the callback.
 */
package com.renretix.services.restaurantmanager

import com.renretix.models.results.GetMenuByRestaurantIDResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager

import io.reactivex.disposables.Disposable

@Deprecated("deprecated, migrate to service repository")
class RestaurantMenuConnectionManager
constructor(private val connectionManager: ConnectionManager<GetMenuByRestaurantIDResult, GetMenuByRestaurantIDInterface>) {

    fun invokeMenu(shopId: Long?, removePromotions: Boolean = false, maxLayout: Int, categoryId: Long? = null, searchValue: String? = null,
                   callback: ConnectionCallback<GetMenuByRestaurantIDResult>): Disposable {
        val menu = connectionManager.createRequest(GetMenuByRestaurantIDInterface::class.java)
                .getRxMenu(shopId, maxLayout, removePromotions, categoryId, searchValue)
        return connectionManager.executeService(menu, callback)
    }
}
