/*
 * After a successful shop list load, moves both the list and swimlane paging managers forward one
 * page. It then stores each manager's total from the matching count in the result.
 */
package com.renretix.servicecore.internal.utils

import com.renretix.services.restaurantmanager.paging.PagingManager
import com.renretix.models.results.ShopListResult

object ShopRepositoryHelper {

    fun incrementPagingOnSuccess(pagingManager: PagingManager, swimelanePagingManager: PagingManager, shopListResult: ShopListResult) {
        pagingManager.incrementPageNumber()
        swimelanePagingManager.incrementPageNumber()
        pagingManager.totalItems = shopListResult.listNumberOfRestaurantsInvolvedInQuery
        swimelanePagingManager.totalItems = shopListResult.swimlanesNumberOfRestaurantsInvolvedInQuery
    }
}
