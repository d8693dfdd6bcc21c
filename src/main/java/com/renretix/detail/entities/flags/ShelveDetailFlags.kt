/*
 * Pairs each shelve-detail toggle with its string key in flagName; two entries carry the same keys
 * as entries in ShopDetailFlags.
 */
package com.renretix.detail.entities.flags

enum class ShelveDetailFlags(val flagName: String) {
    SHOP_DETAILS_NO_RESULTS_SUGGESTION("and-shopdetails-no-results-suggestions"),
    SECTION_DETAIL_HIDESEARCHBAR("and-sectiondetail-hidesearchbar"),
    SHOP_MENU_EXTENDED_SORTING("and-menuextended-sorting"),
    SECTION_DETAILS_MORE_PRODUCTS("and-section-details-more-products"),
    AND_SHOPDETAILS_NAVIGATIONBAR("and-sectiondetails-navigationbar"),
    SHOP_DETAIL_DISABLEPRICE("and-shopdetailspharma-disableprice"),
}
