/*
 * Fetches a restaurant's menu through RestaurantMenuConnectionManager and turns the connection
 * layer's generic success and failure callbacks into the menu-specific MenuRetrieveCallback. Each
 * invokeMenu call builds a new adapter through getRestaurantMenuCallback, always sends the fixed
 * FILTER_PROMO value, and returns the request's Disposable so the caller can cancel it.
 */
package com.renretix.managers

import com.renretix.models.results.GetMenuByRestaurantIDResult
import com.renretix.presenters.BaseErrorCallback
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionCallbackWrapper
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.restaurantmanager.RestaurantMenuConnectionManager
import io.reactivex.disposables.Disposable

@Deprecated(message = "deprecated, migrate to service repository")
class RestaurantMenuManager constructor(
        private val restaurantMenuConnectionManager: RestaurantMenuConnectionManager) {

    interface MenuRetrieveCallback : BaseErrorCallback {
        fun menuRetrieveDidFail(error: ConnectionError)

        fun menuRetrieveDidSuccess(menuByRestaurantIDResult: GetMenuByRestaurantIDResult)
    }

    private fun getRestaurantMenuCallback(
        callback: MenuRetrieveCallback
    ): ConnectionCallback<GetMenuByRestaurantIDResult> {
        // The wrapper's constructor also receives callback, which it accepts as a
        // BaseErrorCallback, alongside the two overrides below.
        return object : ConnectionCallbackWrapper<GetMenuByRestaurantIDResult>(callback) {

            override fun serviceDidFail(error: ConnectionError) {
                callback.menuRetrieveDidFail(error)
            }

            override fun serviceDidSuccess(result: GetMenuByRestaurantIDResult) {
                callback.menuRetrieveDidSuccess(result)
            }
        }
    }

    /**
     * By default promotions are kept and no category or search filter is applied. A null shopId is
     * passed on unchanged.
     */
    fun invokeMenu(
        shopId: Long?,
        removePromotions: Boolean = false,
        categoryId: Long? = null,
        searchValue: String? = null,
        callback: MenuRetrieveCallback
    ): Disposable = restaurantMenuConnectionManager
            .invokeMenu(shopId, removePromotions, FILTER_PROMO, categoryId, searchValue, getRestaurantMenuCallback(callback))

    companion object {
        private const val FILTER_PROMO = 3
    }
}
