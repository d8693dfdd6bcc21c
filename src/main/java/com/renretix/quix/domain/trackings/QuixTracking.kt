/*
 * Turns the tracking holders and bottom-sheet states into analytics events through
 * TrackingManager's builder. Each method gets or creates an event by name and chains addProperty
 * calls keyed by ProductListAttr or FwfVariationAttr names. The createEvent-based methods end with
 * send. The three bottom-sheet methods share one shape, differing only in event name and view
 * value, and replace a missing campaign with the text NULL. The class keeps no state, so calls
 * need no particular order.
 */
package com.renretix.quix.domain.trackings

import com.renretix.productlist.businesslogic.tracking.attr.ProductListAttr
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Events

class QuixTracking {

    /**
     * Reports the A/B-test assignment: the VariationTracking name, abTesting and variation become
     * the campaign, test and variation attributes of an FWF_AB_TESTING event.
     */
    fun trackingFwfVariation(variationTracking: VariationTracking) {
        TrackingManager.createEvent(Events.FWF_AB_TESTING.value)
            .addProperty(
                FwfVariationAttr.AB_TESTING_CAMPAIGN.attrName, variationTracking.name
            )
            .addProperty(
                FwfVariationAttr.FWF_AB_TESTING.attrName, variationTracking.abTesting
            )
            .addProperty(
                FwfVariationAttr.AB_TESTING_VARIATION.attrName, variationTracking.variation
            )
            .send()
    }

    /**
     * Builds the PRODUCT_CLICKED event with one addProperty per attribute, in the holder's
     * declaration order. The let in the middle only hands the builder on, so splitting the chain
     * does not change which properties are added.
     */
    fun trackingOnItemSelected(data: ProductListSelectedTracking) {
        TrackingManager.getEvent(Events.PRODUCT_CLICKED.value)
            .addProperty(ProductListAttr.SHOP_ID.attrName, data.shopId)
            .addProperty(ProductListAttr.SHOP_OPEN.attrName, data.shopOpen)
            .addProperty(ProductListAttr.SHOP_CLOSE_PRE_ORDER.attrName, data.shopClosePreOrder)
            .addProperty(ProductListAttr.SHOP_NAME.attrName, data.shopName)
            .addProperty(ProductListAttr.PRODUCT_SKU.attrName, data.productSku)
            .addProperty(ProductListAttr.PRODUCT_NAME.attrName, data.productName)
            .addProperty(ProductListAttr.PRODUCT_UNIT_SALE_PRICE.attrName, data.productUnitSalePrice)
            .addProperty(ProductListAttr.PRODUCT_UNIT_PRICE.attrName, data.productUnitPrice)
            .addProperty(ProductListAttr.PRODUCT_CATEGORY.attrName, data.productCategory)
            .addProperty(ProductListAttr.PRODUCT_CATEGORY_INDEX.attrName, data.productCategoryIndex)
            .addProperty(ProductListAttr.PRODUCT_IS_MOST_ORDERED.attrName, data.productIsMostOrdered)
            .addProperty(ProductListAttr.PRODUCT_HAS_PHOTO.attrName, data.productHasPhoto)
            .let { it // in two halves: the synthetic-views plugin doubles its work with each link
            .addProperty(ProductListAttr.CLICK_LOCATION.attrName, data.clickLocation)
            .addProperty(ProductListAttr.UP_SELLING_ITEM.attrName, data.upSellingItem)
            .addProperty(ProductListAttr.PRODUCT_TAX_RATE.attrName, data.productTaxRate)
            .addProperty(ProductListAttr.MENU_SECTION.attrName, data.menuSection)
            .addProperty(ProductListAttr.DISCOUNT.attrName, data.discount)
            .addProperty(ProductListAttr.SECTION_HAS_PHOTO.attrName, data.sectionHasPhoto)
            .addProperty(ProductListAttr.PRODUCT_LIMIT_QUANTITY.attrName, data.productLimitQuantity)
            .addProperty(ProductListAttr.PRODUCT_SEARCHED.attrName, data.productSearched)
            .addProperty(ProductListAttr.SEARCH_IS_SUGGESTED.attrName, data.searchIsSuggested)
            .addProperty(ProductListAttr.SEARCH_IS_ORGANIC.attrName, data.searchIsOrganic)
            .addProperty(ProductListAttr.ORIGIN.attrName, data.origin)
            .addProperty(ProductListAttr.CHANNEL.attrName, data.channel) }
    }

    /**
     * Puts only the caller-given origin text on the PRODUCT_CHOICE_OPENED event.
     */
    fun trackingProductChoiceOpened(eventOrigin: String) {
        TrackingManager.getEvent(Events.PRODUCT_CHOICE_OPENED.value)
            .addProperty(ProductListAttr.EVENT_ORIGIN.attrName, eventOrigin)
    }

    /**
     * Uses the literal product_list.loaded name rather than an Events value. Shown and total
     * quantities go out as separate Ints, e.g. 20 and 85 for a list showing 20 of 85 products.
     */
    fun trackingProductListLoaded(data: ProductListLoadTracking) {
        TrackingManager.createEvent(PRODUCT_LIST_LOADED)
            .addProperty(ProductListAttr.PRODUCT_IDS.attrName, data.productIds)
            .addProperty(ProductListAttr.PRODUCT_SORTING_SELECTED.attrName, data.productSortingSelected)
            .addProperty(ProductListAttr.PRODUCT_QUANTITY_SHOWN.attrName, data.productQuantityShown)
            .addProperty(ProductListAttr.PRODUCT_QUANTITY_TOTAL.attrName, data.productQuantityTotal)
            .addProperty(ProductListAttr.ORIGIN.attrName, data.origin)
            .addProperty(ProductListAttr.CHANNEL.attrName, data.channel)
            .send()
    }

    /**
     * Takes a whole selection holder but reads only its origin and channel.
     */
    fun trackingShopDetailLoaded(data: ProductListSelectedTracking) {
        TrackingManager.getEvent(Events.SHOP_DETAILS_LOAD.value)
            .addProperty(ProductListAttr.ORIGIN.attrName, data.origin)
            .addProperty(ProductListAttr.CHANNEL.attrName, data.channel)
    }

    /**
     * A null campaign is sent as the text NULL, so the campaign attribute is always present. The
     * closed event carries no view attribute.
     */
    fun trackScreenClosed(variation: String, campaign: String?) {
        TrackingManager.createEvent(BOTTOM_SHEET_CLOSED)
            .addProperty(
                ProductListAttr.BOTTOM_SHEET_CAMPAIGN.attrName,
                campaign ?: NULL_VALUE
            )
            .addProperty(ProductListAttr.BOTTOM_SHEET_VARIATION.attrName, variation)
            .send()
    }

    /**
     * Shares the bottom_sheet_shown name with trackScreenMiddle, so the view value maximized is
     * what tells this state apart.
     */
    fun trackScreenExpanded(variation: String, campaign: String?) {
        TrackingManager.createEvent(BOTTOM_SHEET_SHOWN)
            .addProperty(ProductListAttr.BOTTOM_SHEET_VIEW.attrName, MAXIMIZED)
            .addProperty(
                ProductListAttr.BOTTOM_SHEET_CAMPAIGN.attrName,
                campaign ?: NULL_VALUE
            )
            .addProperty(ProductListAttr.BOTTOM_SHEET_VARIATION.attrName, variation)
            .send()
    }

    /**
     * Reports the sheet at its middle position, with the same NULL substitution for a missing
     * campaign.
     */
    fun trackScreenMiddle(variation: String, campaign: String?) {
        TrackingManager.createEvent(BOTTOM_SHEET_SHOWN)
            .addProperty(ProductListAttr.BOTTOM_SHEET_VIEW.attrName, MIDDLE)
            .addProperty(
                ProductListAttr.BOTTOM_SHEET_CAMPAIGN.attrName,
                campaign ?: NULL_VALUE
            )
            .addProperty(ProductListAttr.BOTTOM_SHEET_VARIATION.attrName, variation)
            .send()
    }

    /**
     * Literal event names and property values, passed directly instead of through Events and
     * private to this class.
     */
    companion object {
        /**
         * The four-letter text NULL, sent in place of a null campaign; it is not a null reference.
         */
        private const val NULL_VALUE = "NULL"
        private const val MAXIMIZED = "maximized"
        private const val MIDDLE = "middle"
        private const val BOTTOM_SHEET_SHOWN = "bottom_sheet_shown"
        private const val BOTTOM_SHEET_CLOSED = "bottom_sheet_closed"
        private const val PRODUCT_LIST_LOADED = "product_list.loaded"
    }
}
