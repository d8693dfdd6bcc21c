/*
 * Loads one page of products for a shop detail shelf and turns them into UI models, choosing the
 * backend call from the shelf's type, query and section id. executeSearch dispatches to
 * fetchMenuProduct, fetchSection or fetchProductCategory. Each of these builds a request from the
 * shelf value plus the given offset and limit, and on success passes the raw products and total to
 * domainModelMap. domainModelMap loads measurement units through modelManager, converts the
 * products and calls back with the next page key, which is null on the last page. Backend failures
 * reach the caller only as a no-argument error callback, with their details dropped.
 */
package com.renretix.detail.businesslogic.repository

import com.renretix.detail.businesslogic.extensions.asMenuProductNetworkModelCollection
import com.renretix.detail.businesslogic.manager.interfaces.ModelManager
import com.renretix.detail.entities.network.request.GetProductsFromMenuBySearchRequest
import com.renretix.detail.entities.network.request.GetProductsFromSectionBySearchRequest
import com.renretix.detail.entities.network.request.GetProductsFromSectionRequest
import com.renretix.detail.entities.network.request.GetSecondLayerProductsRequest
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.vo.ShopDetailShelveVo
import com.renretix.detail.entities.vo.TypeOfDetailShelve
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.shop.repository.ShopDataRepository

class ShopDetailExtendedRepository(
    private val secondLayerDataSource: SecondLayerRepository,
    private val shopDetailDataSource: ShopDetailRepository,
    private val shopDataRepository: ShopDataRepository,
    private val modelManager: ModelManager
) {
    companion object {
        /**
         * Null next-page key that tells the caller no further page should be requested.
         */
        private val KEY_END_OF_PAGE: Int? = null
    }

    /**
     * Shop id is sent as partnerId; the search runs across the whole menu, with no section id.
     */
    private fun ShopDetailShelveVo.asMenuProductSearch(offset: Int, limit: Int): GetProductsFromMenuBySearchRequest =
        GetProductsFromMenuBySearchRequest(
            menuId = menuId,
            partnerId = shopId,
            query = query,
            offset = offset,
            max = limit,
            tolerant = tolerant,
            sortingData = sortingData,
        )

    private fun ShopDetailShelveVo.asSearchSectionRequestModel(offset: Int, limit: Int): GetProductsFromSectionBySearchRequest =
        GetProductsFromSectionBySearchRequest(
            sectionId = sectionId,
            menuId = menuId,
            partnerId = shopId,
            query = query,
            offset = offset,
            max = limit,
            tolerant = tolerant,
            sortingData = sortingData,
        )

    /**
     * Category shelves send no query or sorting data, only the menu, category and paging values.
     */
    private fun ShopDetailShelveVo.asSecondLayerRequestModel(offset: Int, limit: Int): GetSecondLayerProductsRequest =
        GetSecondLayerProductsRequest(
            menuId = menuId,
            categoryId = categoryId.toInt(),
            partnerId = shopId,
            offset = offset,
            max = limit,
        )

    /**
     * Lists a section without searching, so no query, menu id or tolerant flag is sent.
     */
    private fun ShopDetailShelveVo.asSectionRequestModel(offset: Int, limit: Int): GetProductsFromSectionRequest =
        GetProductsFromSectionRequest(
            sectionId = sectionId,
            shopId = shopId,
            sortingData = sortingData,
            offset = offset,
            max = limit,
        )

    /**
     * Shared success path for every backend call: it computes the next page key from the paging
     * values and reports the converted products only after the units map arrives.
     */
    private fun domainModelMap(
        request: ShopDetailShelveVo,
        response: List<MenuProduct>,
        total: Int,
        offset: Int,
        limit: Int,
        callback: (Int?, List<ProductUiModel>) -> Unit
    ) {
        // A null next key marks the last page
        val extendedLimit = if (offset + limit >= total) KEY_END_OF_PAGE else offset + limit
        // The page callback runs inside the units callback, so it fires only once units have been
        // delivered; refresh = false is passed on every call here.
        modelManager.getUnitsMap({ result ->
            val products: List<ProductUiModel> = modelManager.asProductDomainModelCollection(
                showMoreProducts = request.showMoreProducts,
                hidePrice = request.hidePrice,
                products = response,
                menuSection = request.simpleMenuSection,
                discount = request.discount,
                measurementUnits = result
            )
            callback(extendedLimit, products)
        }, refresh = false)
    }

    private fun fetchMenuProduct(
        request: ShopDetailShelveVo,
        offset: Int,
        limit: Int,
        callback: (Int?, List<ProductUiModel>) -> Unit,
        error: () -> Unit,
    ): Unit = when (request.query.isEmpty()) {
        // An empty query yields an empty final page at once, with no network call.
        true -> callback(KEY_END_OF_PAGE, listOf())
        false ->
            shopDetailDataSource.getProductsFromMenuBySearch(
                request = request.asMenuProductSearch(offset, limit),
                success = {
                    domainModelMap(
                        request = request,
                        response = it.menuProducts,
                        total = it.total,
                        offset = offset,
                        limit = limit,
                        callback = callback
                    )
                },
                error = { _, _, _ -> error() },
            )
    }

    /**
     * The query is not used here; the second-layer sections are converted into menu products
     * before the shared mapping.
     */
    private fun fetchProductCategory(
        request: ShopDetailShelveVo,
        offset: Int,
        limit: Int,
        callback: (Int?, List<ProductUiModel>) -> Unit,
        error: () -> Unit,
    ) = secondLayerDataSource.getSecondLayerProducts(
        getSecondLayerProductsRequest = request.asSecondLayerRequestModel(offset, limit),
        success = {
            domainModelMap(
                request = request,
                response = it.sections.asMenuProductNetworkModelCollection(),
                total = it.total,
                offset = offset,
                limit = limit,
                callback = callback
            )
        },
        error = { _, _, _ -> error() },
    )

    private fun fetchSection(
        request: ShopDetailShelveVo,
        offset: Int,
        limit: Int,
        callback: (Int?, List<ProductUiModel>) -> Unit,
        error: () -> Unit,
    ): Unit = when (request.query.isEmpty()) {
        // With no query, the section is listed using its sorting data and no search.
        true -> shopDetailDataSource.getProductsFromSection(
            request = request.asSectionRequestModel(offset, limit),
            success = {
                domainModelMap(
                    request = request,
                    response = it.menuProducts,
                    total = it.total,
                    offset = offset,
                    limit = limit,
                    callback = callback
                )
            },
            error = { _, _, _ -> error() },
        )
        // A search is limited to the section only when sectionId is positive; zero or a negative
        // id falls back to searching the whole menu.
        false -> if (request.sectionId > 0) {
            shopDetailDataSource.getProductsFromSectionBySearch(
                request = request.asSearchSectionRequestModel(offset, limit),
                success = {
                    domainModelMap(
                        request = request,
                        response = it.menuProducts,
                        total = it.total,
                        offset = offset,
                        limit = limit,
                        callback = callback
                    )
                },
                error = { _, _, _ -> error() },
            )
        } else {
            // This fallback also returns an empty final page, because the query is known not to be
            // empty only on this branch.
            fetchMenuProduct(request, offset, limit, callback, error)
        }
    }

    /**
     * Entry point for paging. success receives the next offset, or null on the last page, along
     * with that page's products. Any shelf type other than SEARCH, SECTION or CATEGORY yields an
     * empty final page without a backend call.
     */
    fun executeSearch(
        request: ShopDetailShelveVo,
        offset: Int,
        limit: Int,
        success: (Int?, List<ProductUiModel>) -> Unit,
        error: () -> Unit,
    ) = when (request.typeOfDetailShelve) {
        TypeOfDetailShelve.SEARCH -> fetchMenuProduct(request, offset, limit, success, error)
        TypeOfDetailShelve.SECTION -> fetchSection(request, offset, limit, success, error)
        TypeOfDetailShelve.CATEGORY -> fetchProductCategory(request, offset, limit, success, error)
        else -> success(KEY_END_OF_PAGE, listOf())
    }

    /**
     * Pass-through to the shop data repository; it shares no state with the paging methods.
     */
    suspend fun getShop() = shopDataRepository.getShop()
}
