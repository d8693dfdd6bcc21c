/*
 * Holds one product selection that QuixTracking.trackingOnItemSelected copies onto the
 * PRODUCT_CLICKED event, while trackingShopDetailLoaded reads only origin and channel from it.
 * String getters return the stored value passed through orNoSet. Numeric and Boolean fields are
 * returned exactly as assigned, starting at zero or false, except shopOpen.
 */
package com.renretix.quix.domain.trackings

import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet

class ProductListSelectedTracking {
    var shopId: Long = 0
    /**
     * Starts true, so a caller that never sets it reports the shop as open.
     */
    var shopOpen: Boolean = true
    var shopClosePreOrder: Boolean = false
    var shopName: String = String.empty()
        get() = field.orNoSet()
    var productSku: Long = 0
    var productName: String = String.empty()
        get() = field.orNoSet()
    var productUnitSalePrice: Double = 0.0
    var productUnitPrice: Double = 0.0
    var productCategory: String = String.empty()
        get() = field.orNoSet()
    var productCategoryIndex: Int = 0
    var productIsMostOrdered: Boolean = false
    /**
     * Kept as a String, unlike the Boolean sectionHasPhoto, so it goes through orNoSet like the
     * other text fields.
     */
    var productHasPhoto: String = String.empty()
        get() = field.orNoSet()
    var clickLocation: String = String.empty()
        get() = field.orNoSet()
    var upSellingItem: Boolean = false
    var productTaxRate: Double = 0.0
    var menuSection: String = String.empty()
        get() = field.orNoSet()
    var discount: Double = 0.0
    var sectionHasPhoto: Boolean = false
    var productLimitQuantity: Int = 0
    var productIndex: Int = 0
    var productSearched: String = String.empty()
        get() = field.orNoSet()
    var searchIsSuggested: Boolean = false
    var searchIsOrganic: Boolean = false
    var origin: String = String.empty()
        get() = field.orNoSet()
    var channel: String = String.empty()
        get() = field.orNoSet()
}
