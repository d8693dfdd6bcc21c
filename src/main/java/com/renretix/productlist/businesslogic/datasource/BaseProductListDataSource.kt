/*
 * Provides the shared paging flow for product lists. load asks a subclass for one page through
 * fetchService, reports it through onResult, then wraps it with makePage. Subclasses can use
 * populateWithCounter to put a total counter at the head of the first page, and trackResult to
 * pass figures to the tracking manager.
 */
package com.renretix.productlist.businesslogic.datasource

import com.renretix.baseui.components.paging.datasource.BasePagingSource
import com.renretix.baseui.components.paging.model.LoadResult
import com.renretix.productlist.businesslogic.entities.ProductItem
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.entities.ProductListRequest
import com.renretix.productlist.businesslogic.entities.SectionItem
import com.renretix.productlist.businesslogic.managers.ProductListTrackingManager
import com.renretix.productlist.services.repositories.ProductListRepository
import kotlinx.coroutines.CoroutineScope

abstract class BaseProductListDataSource(
    protected val request: ProductListRequest,
    private val trackingManager: ProductListTrackingManager,
    protected val productListRepository: ProductListRepository,
    scope: CoroutineScope,

    ) : BasePagingSource<ProductListItem>(scope) {


    override suspend fun load(
        offset: Int,
        pageSize: Int
    ): LoadResult<ProductListItem> {
        // onResult runs before the page is built. quantityLoaded adds only the ProductItem entries
        // to the offset, so inserted SectionItems are not counted: an offset of 20 with 10
        // products and one section gives 30.
        return fetchService(request, offset, pageSize).let { result ->
            onResult(request, offset == FIRST_PAGE, offset + result.filterIsInstance<ProductItem>().size, result)
            return makePage(result, offset, pageSize)
        }
    }

    abstract suspend fun fetchService(
        request: ProductListRequest,
        offset: Int,
        max: Int
    ): List<ProductListItem>

    abstract suspend fun onResult(
        request: ProductListRequest,
        isFirstPage: Boolean,
        quantityLoaded: Int,
        result: List<ProductListItem>
    )

    /**
     * The next key is computed from the products alone, so added section items never change it.
     */
    open fun makePage(response: List<ProductListItem>, offset: Int, pageSize: Int): LoadResult.Page<ProductListItem> {
        return LoadResult.Page(
            response, false,
            getNextKey(response.filterIsInstance<ProductItem>(), pageSize, offset)
        )
    }

    /**
     * Only a non-empty first page gets the SectionItem carrying total at index 0. Later pages and
     * empty results come back unchanged.
     */
    protected fun populateWithCounter(offset: Int, result: List<ProductListItem>, total: Int): List<ProductListItem> {
        return if (offset == FIRST_PAGE && result.isNotEmpty()) {
            result.toMutableList().apply {
                add(0, SectionItem(total).apply { supportFirstVersion = true })
            }
        } else {
            result
        }
    }

    protected fun trackResult(
        request: ProductListRequest,
        isFirstPage: Boolean,
        quantityLoaded: Int,
        totalProduct: Int,
        result: List<ProductListItem>
    ) {
        trackingManager.trackResult(
            request = request,
            isFirstPage = isFirstPage,
            quantityLoaded = quantityLoaded,
            totalProduct = totalProduct,
            result = result,
        )
    }

    companion object {
        /**
         * load compares each offset to this value to set isFirstPage.
         */
        const val FIRST_PAGE = 0
    }
}
