/*
 * Gives each shop-detail tracking event the name string that TrackingEvent passes to
 * TrackingManager.createEvent.
 */
package com.renretix.shopdetail.tracking.atributte

internal enum class ShopDetailEventNames(val eventName: String) {

    PRODUCT_SEARCH_SUCCESS("product_search_succeeded"),
    PRODUCT_SEARCH_FAILED("product_search_failed"),
    /**
     * Names are sent exactly as written, so dot and underscore separators stay as they are.
     */
    PRODUCT_CATEGORY_CLICKED("product_category.clicked"),

    BRANDED_SHELVE_LOADED("branded_shelve_loaded"),
    BRANDED_BANNER_LOADED("branded_banners.loaded"),

    SHOP_DETAILS_LOADED("shop_details.loaded")

}
