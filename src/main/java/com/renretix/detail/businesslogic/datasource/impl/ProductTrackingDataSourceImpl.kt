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

    private fun Event.add(attribute: DetailAttribute, value: Any?): Event = addProperty(attribute.attr, value)

    override fun addToCart(addCartEvent: AddCartEvent) {
        with(addCartEvent) {
            TrackingManager.createEvent(Events.ADD_TO_CART_CLICKED.value)
                .add(DetailAttribute.PRODUCT_MANDATORY_CHOICE_QUANTITY_SELECTED, mandatoryChoiceQuantitySelected)
                .add(DetailAttribute.PRODUCT_OPTIONAL_CHOICE_QUANTITY_SELECTED, optionalChoiceQuantitySelected)
                .add(DetailAttribute.PRODUCT_LIMIT_QUANTITY, productLimitQuantity)
                .add(DetailAttribute.PRODUCT_CATEGORY_INDEX, categoryIndex)
                .add(DetailAttribute.PRODUCT_HAS_PHOTO, hasPhoto)
                .add(DetailAttribute.PRODUCT_IS_MOST_ORDERED, isMostOrdered)
                .add(DetailAttribute.PRODUCT_CONFIGURATION_ERROR_QTY, configurationErrorQuantity)
                .add(DetailAttribute.PRODUCT_TAX_RATE, taxRate)
                .add(DetailAttribute.PRODUCT_DETAILS, productDetail)
                .add(DetailAttribute.PRODUCT_SKU, productSku)
                .add(DetailAttribute.PRODUCT_QUANTITY, productQuantity)
                .add(DetailAttribute.PRODUCT_NAME, productName)
                .add(DetailAttribute.PRODUCT_CATEGORY, productCategory)
                .add(DetailAttribute.PRODUCT_UNIT_SALE_PRICE, productUnitSalePrice)
                .add(DetailAttribute.PRODUCT_UNIT_PRICE, productUnitPrice)
                .add(DetailAttribute.PRODUCT_SEARCHED, productSearched)
                .add(DetailAttribute.SHOP_ID, shopId)
                .add(DetailAttribute.BUSINESS_TYPE, businessType)
                .add(DetailAttribute.SHOP_NAME, shopName)
                .add(DetailAttribute.DISCOUNT, discount)
                .add(DetailAttribute.CUISINE_MAIN, cuisineMain)
                .add(DetailAttribute.SHOP_MAIN_CUISINE, shopMainCuisine)
                .add(DetailAttribute.UP_SELLING_ITEM, upSellingItem)
                .add(DetailAttribute.MENU_SECTION, menuSection)
                .add(DetailAttribute.PRICE, price)
                .add(DetailAttribute.POPULAR_PRODUCT, popularProduct)
                .add(DetailAttribute.PRESCRIPTION_PHOTO, prescriptionPhoto)
                .add(DetailAttribute.FEATURED_PRODUCT, featuredProduct)
                .add(DetailAttribute.CART_VALUE, cartValue)
                .add(DetailAttribute.CART_STATUS, cartStatus)
                .add(DetailAttribute.SUBSTITUTION_OPTION, substitutionOption)
                .add(DetailAttribute.USER_ID, userId)
                .add(DetailAttribute.APP_VERSION, appVersion)
                .add(DetailAttribute.DISPLAY_SIZE, displaySize)
                .add(DetailAttribute.DEVICE_MANUFACTURER, deviceManufacturer)
                .add(DetailAttribute.DEVICE_MODEL, deviceModel)
                .add(DetailAttribute.DEVICE, device)
                .add(DetailAttribute.EVENT_ORIGIN, eventOrigin.orNoSet())
                .add(DetailAttribute.SCREEN_TYPE, screenType)
                .send()
        }
    }
}
