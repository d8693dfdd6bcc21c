/*
 * Holds the attributes of one add-to-cart tracking event as mutable properties, set one by one
 * after the no-argument constructor runs. Every property has a default, so callers set only what
 * they know: numbers start at zero, flags at false and text at String.empty().
 */
package com.renretix.detail.entities.tracking

import com.renretix.detail.entities.tracking.attr.EventOrigin
import com.renretix.models.extensions.empty

class AddCartEvent {
    var userId = 0L
    var shopId = 0L
    var categoryIndex = 0
    var cartValue = 0.0
    var discount = 0
    var hasPhoto = String.empty()
    var price = 0.0
    var productSku = String.empty()
    var productQuantity = 0
    var productName = String.empty()
    var productUnitPrice = 0.0
    var productUnitSalePrice = 0.0
    var productCategory = String.empty()
    /**
     * eventOrigin and screenType are the only nullable properties here and start as null instead
     * of a placeholder, so code reading them must handle null.
     */
    var eventOrigin: EventOrigin? = null
    var screenType: String? = null
    var productDetail = false
    var featuredProduct = false
    var popularProduct = false
    var taxRate = 0.0
    var configurationErrorQuantity = 0
    var productSearched = String.empty()
    var prescriptionPhoto = false
    var displaySize = 0.0
    var businessType = String.empty()
    var shopName = String.empty()
    var cuisineMain = String.empty()
    var shopMainCuisine = String.empty()
    var menuSection = String.empty()
    var cartStatus = String.empty()
    var substitutionOption = String.empty()
    var isMostOrdered = false
    var appVersion = String.empty()
    var deviceManufacturer = String.empty()
    var deviceModel = String.empty()
    var productLimitQuantity = 0
    var optionalChoiceQuantitySelected = 0
    var mandatoryChoiceQuantitySelected = 0
    var device = String.empty()
    var upSellingItem = false
}
