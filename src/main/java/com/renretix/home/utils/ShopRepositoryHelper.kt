/*
 * On a successful shop list load, advances the list and swimlane paging managers one page each and
 * sets each total from the result.
 */
package com.renretix.home.utils

import com.renretix.models.results.ShopListResult
import com.renretix.services.restaurantmanager.interfaces.PagingManager

internal object ShopRepositoryHelper {
    internal fun incrementPagingOnSuccess(
        pagingManager: PagingManager,
        swimlanePagingManager: PagingManager,
        shopListResult: ShopListResult
    ) {
        pagingManager.incrementPageNumber()
        swimlanePagingManager.incrementPageNumber()

        // Totals are replaced, not summed, so the latest result's counts win.
        pagingManager.totalItems = shopListResult.listNumberOfRestaurantsInvolvedInQuery
        swimlanePagingManager.totalItems = shopListResult.swimlanesNumberOfRestaurantsInvolvedInQuery
    }
}
