/*
 * Pairs each feature flag constant with a fixed string name, exposed as flagName.
 */
package com.renretix.shoplist.businesslogic.entities

enum class ShopListFlags(val flagName: String) {
    PICKUP("and-rest-shoplist-pickup-access"),
    SHOP_LIST_MAIN_CUISINES("and-rest-shoplist-maincategory"),
    HIGHLIGHT_FREE_SHIPPING("and-rest-shoplist-highlight-free-shipping"),
    FILTER_NEW_NAME("and-rest-shoplist-filter-newname"),
}
