/*
 * Wraps two ConnectionManagers, one for menu sections and one for best sellers, each typed to its
 * own result and Retrofit interface. Each method gets an implementation of the interface from its
 * manager and calls the endpoint to get the request Observable. It passes that Observable and the
 * callback to executeService and returns the resulting Disposable, so the caller can cancel.
 */
package com.renretix.shopdetail.api

import com.renretix.models.results.GetMenuSectionsServiceResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import com.renretix.shopdetail.api.bestsellers.MenuBestSellersInterface
import com.renretix.shopdetail.api.bestsellers.MenuBestSellersResult
import io.reactivex.disposables.Disposable

class ShopMenuConnectionManager(
    private val sectionsConnectionManager: ConnectionManager<GetMenuSectionsServiceResult, MenuServiceInterface>,
    private val bestSellersConnectionManager: ConnectionManager<MenuBestSellersResult, MenuBestSellersInterface>
) {

    fun getMenuPaginated(menuId: Long?, shopId: Long?, offset: Int, max: Int, maxProducts: Int, branded: Boolean?,
                         excludeProducts: Boolean, callback: ConnectionCallback<GetMenuSectionsServiceResult>): Disposable =
        sectionsConnectionManager.executeService(sectionsConnectionManager.createRequest(MenuServiceInterface::class.java)
            .getMenuSectionsPaginated(menuId, shopId, offset, max, maxProducts, branded, excludeProducts), callback)

    /**
     * restaurantId fills the bestSellers path and max is sent as a query value.
     */
    fun getBestSellers(restaurantId: Long, max: Int, callback: ConnectionCallback<MenuBestSellersResult>): Disposable =
        bestSellersConnectionManager.executeService(bestSellersConnectionManager.createRequest(MenuBestSellersInterface::class.java)
            .getBestSellers(restaurantId, max), callback)
}
