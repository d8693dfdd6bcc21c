/*
 * Analytics contract for the product list: it reports opening the product choice, a product click,
 * and each loaded page with its request, whether it is the first page, the loaded and total counts
 * and the items.
 */
package com.renretix.productlist.businesslogic.managers

import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.entities.ProductListRequest
import com.renretix.productlist.businesslogic.tracking.data.ProductListClicked

interface ProductListTrackingManager {
    fun trackProductChoiceOpened(productListOrigin: String)
    fun trackProductClick(clicked: ProductListClicked)
    fun trackResult(
        request: ProductListRequest,
        isFirstPage: Boolean,
        quantityLoaded: Int,
        totalProduct: Int,
        result: List<ProductListItem>,
    )
}
