/*
 * Pages product list items by the request's productListId through the repository. Each page is
 * combined with the list's total quantity. After each load, the list's code is stored as the
 * request's swim lane title before counts and items go to tracking.
 */
package com.renretix.productlist.businesslogic.datasource

import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.entities.ProductListRequest
import com.renretix.productlist.businesslogic.managers.ProductListTrackingManager
import com.renretix.productlist.services.repositories.ProductListRepository
import kotlinx.coroutines.CoroutineScope

class ProductListSupportDataSource(request: ProductListRequest,
        trackingManager: ProductListTrackingManager,
        productListRepository: ProductListRepository,
        scope: CoroutineScope) : BaseProductListDataSource(request, trackingManager, productListRepository, scope) {

    override suspend fun fetchService(
            request: ProductListRequest,
            offset: Int,
            max: Int): List<ProductListItem> {

        request.let { vo ->
            val productListId = vo.productListId
            // Offset and max from the paging base are passed through unchanged, e.g. offset 20 and
            // max 10 go to the repository as is.
            val items = productListRepository.get(productListId, offset, max)
            // The total quantity is read again for every page, not cached between loads.
            val quantity = getQuantity(productListId)
            return populateWithCounter(offset, items, quantity)
        }
    }

    override suspend fun onResult(
            request: ProductListRequest,
            isFirstPage: Boolean,
            quantityLoaded: Int,
            result: List<ProductListItem>) {

        val productListId = request.productListId
        val quantity = getQuantity(productListId)
        val swimLaneTitle = productListRepository.getCode(productListId)

        // The title is written onto the request before trackResult, so tracking sees the new
        // title; swapping these lines would track whatever title the request held before.
        request.swimLaneTitle = swimLaneTitle
        trackResult(request, isFirstPage, quantityLoaded, quantity, result)
    }

    internal suspend fun getQuantity(id: Long) = productListRepository.getQuantity(id)
}
