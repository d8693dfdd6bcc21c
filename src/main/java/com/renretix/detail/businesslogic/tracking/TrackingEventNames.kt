/*
 * Maps each tracked analytics event to the exact name string passed to
 * TrackingManager.createEvent; the tracking managers read value rather than the enum name. Most
 * names use underscores, but two use a dot, and value is sent exactly as written.
 */
package com.renretix.detail.businesslogic.tracking

enum class TrackingEventNames(val value: String) {
    PRODUCT_SEARCH_FAILED("product_search_failed"),
    PRODUCT_SEARCH_SUCCESS("product_search_succeeded"),
    PRODUCT_CLICKED("product_clicked"),
    CART_CLICKED("cart_clicked"),
    SECTIONDETAIL_LOADED("section_details_loaded"),
    PRODUCT_SEARCH_CLICKED("product_search_clicked"),
    PRODUCT_CATEGORY_CLICKED("product_category_clicked"),
    VIEW_ALL_CLICKED("view_all_clicked"),
    TAGGED_PRODUCT_LOADED("tagged_product_loaded"),
    PRODUCT_SORTED("product_sorted"),
    SHOP_DETAILS_EXPANDED("shop_details_expanded"),
    TOAST_SHOWN("toast_shown"),
    SECTION_DETAILS_CLICKED("section_details.clicked"),
    PRODUCT_SEARCH_LOADED("product_search_loaded"),
    CUSTOM_SECTION_SHOWN("custom_section.shown")
}
