/*
 * Builds analytics events through TrackingManager for the product list. createEvent fills the list
 * attributes every ProductListEventTrack shares, and both trackEvent and trackUpdated reuse it.
 * trackUpdated adds an action before sending. Click and choice-opened events are built from
 * TrackingManager.getEvent and filled attribute by attribute from their own data objects.
 */
package com.renretix.productlist.businesslogic.tracking

import com.renretix.models.extensions.orNoSet
import com.renretix.productlist.businesslogic.tracking.attr.ProductListAttr
import com.renretix.productlist.businesslogic.tracking.attr.ProductListEvents
import com.renretix.productlist.businesslogic.tracking.data.ProductListClicked
import com.renretix.productlist.businesslogic.tracking.data.track.ProductListEventTrack
import com.renretix.productlist.businesslogic.tracking.data.track.ProductListUpdatedEventTrack
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Event

class ProductListTrackerImpl : ProductListTracker {

    /**
     * Keys every property by the enum's attrName, so renaming an attribute means changing only the
     * enum.
     */
    private fun Event.add(attr: ProductListAttr, value: Any?): Event =
        addProperty(attr.attrName, value)

    /**
     * Holds the one set of list attributes shared by loaded and updated events; a field added here
     * shows up in both.
     */
    private fun createEvent(data: ProductListEventTrack): Event {
        return TrackingManager.createEvent(data.eventName())
            .add(ProductListAttr.PRODUCT_IDS, data.productIds())
            .add(ProductListAttr.PRODUCT_SORTING_SELECTED, data.productSortingSelected())
            .add(ProductListAttr.PRODUCT_QUANTITY_SHOWN, data.productQuantityShown())
            .add(ProductListAttr.PRODUCT_QUANTITY_TOTAL, data.productQuantityTotal())
            .add(ProductListAttr.PRODUCT_PRICE_RANGE, data.productPriceRange())
            .add(ProductListAttr.ORIGIN, data.origin())
            .add(ProductListAttr.CHANNEL, data.channel())
            .add(ProductListAttr.SWIM_LANE_TITLE, data.swimLaneTitle())
            .add(ProductListAttr.DEEP_LINK, data.deepLink())
    }

    /**
     * Loaded events arrive here by way of the interface's default trackLoaded.
     */
    override fun trackEvent(data: ProductListEventTrack) {
        createEvent(data).send()
    }

    override fun trackProductChoiceOpened(origin: String) {
        TrackingManager.getEvent(ProductListEvents.PRODUCT_CHOICE_OPENED.eventName)
            .add(ProductListAttr.EVENT_ORIGIN, origin.orNoSet())
    }

    override fun trackProductClick(data: ProductListClicked) {
        // Starts from getEvent rather than createEvent, with the event name taken from
        // ProductListEvents.
        TrackingManager.getEvent(ProductListEvents.PRODUCT_CLICKED.eventName)
            .add(ProductListAttr.SHOP_ID, data.shopId)
            .add(ProductListAttr.SHOP_OPEN, data.shopOpen)
            .add(ProductListAttr.SHOP_CLOSE_PRE_ORDER, data.shopClosePreOrder)
            .add(ProductListAttr.SHOP_NAME, data.shopName.orNoSet())
            .add(ProductListAttr.PRODUCT_SKU, data.productSku)
            .add(ProductListAttr.PRODUCT_NAME, data.productName.orNoSet())
            .add(ProductListAttr.PRODUCT_UNIT_SALE_PRICE, data.productUnitSalePrice)
            .add(ProductListAttr.PRODUCT_UNIT_PRICE, data.productUnitPrice)
            .add(ProductListAttr.PRODUCT_CATEGORY, data.productCategory.orNoSet())
            .add(ProductListAttr.PRODUCT_CATEGORY_INDEX, data.productCategoryIndex)
            .add(ProductListAttr.PRODUCT_IS_MOST_ORDERED, data.productIsMostOrdered)
            .add(ProductListAttr.PRODUCT_HAS_PHOTO, data.productHasPhoto.orNoSet())
            .let { it // in two halves: the synthetic-views plugin doubles its work with each link
            .add(ProductListAttr.CLICK_LOCATION, data.clickLocation.orNoSet())
            .add(ProductListAttr.UP_SELLING_ITEM, data.upSellingItem)
            .add(ProductListAttr.PRODUCT_TAX_RATE, data.productTaxRate)
            .add(ProductListAttr.MENU_SECTION, data.menuSection.orNoSet())
            .add(ProductListAttr.DISCOUNT, data.discount)
            .add(ProductListAttr.HAS_DESCRIPTION, data.hasDescription)
            .add(ProductListAttr.PRODUCT_INDEX, data.productIndex)
            .add(ProductListAttr.SECTION_HAS_PHOTO, data.sectionHasPhoto)
            .add(ProductListAttr.PRODUCT_LIMIT_QUANTITY, data.productLimitQuantity)
            .add(ProductListAttr.PRODUCT_SEARCHED, data.productSearched.orNoSet())
            .add(ProductListAttr.SEARCH_IS_SUGGESTED, data.searchIsSuggested)
            .add(ProductListAttr.SEARCH_IS_ORGANIC, data.searchIsOrganic)
            .add(ProductListAttr.ORIGIN, data.origin) }
    }

    /**
     * The shared attributes come first, then ACTION, and send runs last so the action is part of
     * the sent event.
     */
    override fun trackUpdated(data: ProductListUpdatedEventTrack) {
        createEvent(data)
            .add(ProductListAttr.ACTION, data.action())
            .send()
    }
}
