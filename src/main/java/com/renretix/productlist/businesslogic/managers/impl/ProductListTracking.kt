/*
 * Turns a page of product-list results into analytics events and passes product clicks and
 * choice-screen openings straight through to the injected ProductListTracker. trackResult is the
 * main entry: it keeps only product entries, collects their ids and prices in the same order, then
 * reports a "loaded" event for the first page or an "updated" event for any later page. Both event
 * builders copy the same request fields, and the updated event also carries an action value.
 */
package com.renretix.productlist.businesslogic.managers.impl

import com.renretix.productlist.businesslogic.entities.ProductItem
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.entities.ProductListRequest
import com.renretix.productlist.businesslogic.managers.ProductListTrackingManager
import com.renretix.productlist.businesslogic.tracking.ProductListTracker
import com.renretix.productlist.businesslogic.tracking.data.ProductListClicked
import com.renretix.productlist.businesslogic.tracking.data.ProductListLoaded
import com.renretix.productlist.businesslogic.tracking.data.ProductListUpdate

class ProductListTracking(private val productListTracker: ProductListTracker) : ProductListTrackingManager {

    private fun trackProductListLoaded(
        request: ProductListRequest,
        productIds: List<Long>,
        quantityLoaded: Int,
        totalProduct: Int,
        prices: List<Double>,
    ) {
        // Built for the first page only; trackLoaded takes it as a ProductListEventTrack, so it
        // goes out through the tracker's generic event path.
        val event = ProductListLoaded()
        event.productIds = productIds
        event.productQuantityShown = quantityLoaded
        event.productQuantityTotal = totalProduct
        event.productPriceRange = prices
        event.swimLaneTitle = request.swimLaneTitle
        // Sorting is always reported as "recommended", whatever the request holds, because no
        // sorting value is passed in.
        event.productSortingSelected = listOf("recommended")
        event.deepLink = request.deepLink
        event.origin = request.origin
        productListTracker.trackLoaded(event)
    }

    private fun trackProductListUpdated(
        request: ProductListRequest,
        productIds: List<Long>,
        quantityLoaded: Int,
        totalProduct: Int,
        prices: List<Double>,
    ) {
        // Same fields as the loaded event, so later pages report in the same shape as the first.
        val update = ProductListUpdate()
        update.productIds = productIds
        update.productQuantityShown = quantityLoaded
        update.productQuantityTotal = totalProduct
        update.productPriceRange = prices
        update.swimLaneTitle = request.swimLaneTitle
        update.productSortingSelected = listOf("recommended")
        update.deepLink = request.deepLink
        update.origin = request.origin
        // Every page after the first is reported with the action "expanded"; the tracker adds this
        // as an extra attribute.
        update.action = "expanded"
        productListTracker.trackUpdated(update)
    }

    override fun trackProductChoiceOpened(productListOrigin: String) {
        productListTracker.trackProductChoiceOpened(productListOrigin)
    }

    override fun trackProductClick(clicked: ProductListClicked) {
        productListTracker.trackProductClick(clicked)
    }

    override fun trackResult(
        request: ProductListRequest,
        isFirstPage: Boolean,
        quantityLoaded: Int,
        totalProduct: Int,
        result: List<ProductListItem>,
    ) {
        // Non-product entries such as section headers are dropped, so products.size can be smaller
        // than quantityLoaded, which the caller supplies and which is not recounted here.
        val resultProducts = result
            .filterIsInstance<ProductItem>()
        // Prices and ids are mapped from the same filtered list, so index i in both lists is the
        // same product; e.g. [section, id 5 at 2.5, id 7 at 3.0] gives ids [5, 7] and prices [2.5,
        // 3.0].
        val prices = resultProducts.map { it.product.price }
        val products = resultProducts.map { it.product.id }

        // Only this flag picks the event type, so a caller that sends true for every page reports
        // each page as a fresh load.
        if (isFirstPage) {
            trackProductListLoaded(
                request,
                products,
                quantityLoaded,
                totalProduct,
                prices,
            )
        } else {
            trackProductListUpdated(
                request,
                products,
                quantityLoaded,
                totalProduct,
                prices,
            )
        }
    }
}
