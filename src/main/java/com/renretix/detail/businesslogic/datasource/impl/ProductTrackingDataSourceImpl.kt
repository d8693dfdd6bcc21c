/*
 * Turns an add to cart event into one tracking event. It creates the event from the
 * add-to-cart-clicked event name, attaches each of 39 values under its DetailAttribute key in list
 * order, and then sends it. Values are passed on as they are, nulls included; only the event
 * origin first goes through orNoSet.
 */
package com.renretix.detail.businesslogic.datasource.impl

import com.renretix.detail.businesslogic.datasource.ProductTrackingDataSource
import com.renretix.detail.entities.tracking.AddCartEvent
import com.renretix.detail.entities.tracking.attr.DetailAttribute
import com.renretix.detail.entities.tracking.attr.orNoSet
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Event
import com.renretix.tracking.core.Events

/**
 * Sends the add to cart event with every attribute of the product, shop, cart and device.
 */
class ProductTrackingDataSourceImpl : ProductTrackingDataSource {

    /**
     * Passes the attribute's attr key and the raw value to addProperty, and returns what
     * addProperty returns.
     */
    private fun Event.add(attribute: DetailAttribute, value: Any?): Event = addProperty(attribute.attr, value)

    override fun addToCart(addCartEvent: AddCartEvent) {
        // Inside with, bare names in the list such as shopId or price refer to the properties of
        // addCartEvent.
        with(addCartEvent) {
            // A new event is created on every call, so each add to cart is sent as its own event.
            val event = TrackingManager.createEvent(Events.ADD_TO_CART_CLICKED.value)
            // A list rather than one long call chain: the synthetic-views compiler plugin visits
            // each link of a chain twice, so its time doubles with every link.
            listOf(
                DetailAttribute.PRODUCT_MANDATORY_CHOICE_QUANTITY_SELECTED to mandatoryChoiceQuantitySelected,
                DetailAttribute.PRODUCT_OPTIONAL_CHOICE_QUANTITY_SELECTED to optionalChoiceQuantitySelected,
                DetailAttribute.PRODUCT_LIMIT_QUANTITY to productLimitQuantity,
                DetailAttribute.PRODUCT_CATEGORY_INDEX to categoryIndex,
                DetailAttribute.PRODUCT_HAS_PHOTO to hasPhoto,
                DetailAttribute.PRODUCT_IS_MOST_ORDERED to isMostOrdered,
                DetailAttribute.PRODUCT_CONFIGURATION_ERROR_QTY to configurationErrorQuantity,
                DetailAttribute.PRODUCT_TAX_RATE to taxRate,
                DetailAttribute.PRODUCT_DETAILS to productDetail,
                DetailAttribute.PRODUCT_SKU to productSku,
                DetailAttribute.PRODUCT_QUANTITY to productQuantity,
                DetailAttribute.PRODUCT_NAME to productName,
                DetailAttribute.PRODUCT_CATEGORY to productCategory,
                DetailAttribute.PRODUCT_UNIT_SALE_PRICE to productUnitSalePrice,
                DetailAttribute.PRODUCT_UNIT_PRICE to productUnitPrice,
                DetailAttribute.PRODUCT_SEARCHED to productSearched,
                DetailAttribute.SHOP_ID to shopId,
                DetailAttribute.BUSINESS_TYPE to businessType,
                DetailAttribute.SHOP_NAME to shopName,
                DetailAttribute.DISCOUNT to discount,
                DetailAttribute.CUISINE_MAIN to cuisineMain,
                DetailAttribute.SHOP_MAIN_CUISINE to shopMainCuisine,
                DetailAttribute.UP_SELLING_ITEM to upSellingItem,
                DetailAttribute.MENU_SECTION to menuSection,
                DetailAttribute.PRICE to price,
                DetailAttribute.POPULAR_PRODUCT to popularProduct,
                DetailAttribute.PRESCRIPTION_PHOTO to prescriptionPhoto,
                DetailAttribute.FEATURED_PRODUCT to featuredProduct,
                DetailAttribute.CART_VALUE to cartValue,
                DetailAttribute.CART_STATUS to cartStatus,
                DetailAttribute.SUBSTITUTION_OPTION to substitutionOption,
                DetailAttribute.USER_ID to userId,
                DetailAttribute.APP_VERSION to appVersion,
                DetailAttribute.DISPLAY_SIZE to displaySize,
                DetailAttribute.DEVICE_MANUFACTURER to deviceManufacturer,
                DetailAttribute.DEVICE_MODEL to deviceModel,
                DetailAttribute.DEVICE to device,
                DetailAttribute.EVENT_ORIGIN to eventOrigin.orNoSet(),
                DetailAttribute.SCREEN_TYPE to screenType
            ).forEach { (attribute, value) -> event.add(attribute, value) }
            // The send comes after the loop, so the event goes out only once every pair in the
            // list has been added.
            event.send()
        }
    }
}
