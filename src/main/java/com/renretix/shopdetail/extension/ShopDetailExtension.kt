package com.renretix.shopdetail.extension

import com.renretix.listadapters.items.RestaurantMenuItem
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.MenuSection

/**
 * Lets Java call the top-level helpers as static methods. Each method only delegates.
 */
object ShopDetailExtension {

    /**
     * Takes a non-null text, so it never gives "(not set)". Empty gives "Default", and ':' becomes
     * '_'.
     */
    @JvmStatic
    fun getProductSortingSelected(text: String): String =
        com.renretix.shopdetail.extension.getProductSortingSelected(text)

    /**
     * Returns the "Restaurant closed" or "Shop closed" text depending on the shop type
     */
    @JvmStatic
    fun getShopClosedText(shop: Shop?) = getTextClosed(shop)

    /**
     * Returns the 1-based position of the section within the shop, or "(not set)"
     */
    @JvmStatic
    fun getTrackingSectionPosition(shop: Shop?, menuSection: MenuSection?): String =
        getTrackSectionPosition(shop, menuSection)

    /**
     * Returns the tracking section name or "(not set)"
     */
    @JvmStatic
    fun getTrackingName(menuSection: MenuSection?): String =
        com.renretix.shopdetail.extension.getTrackingName(menuSection)

    /**
     * Null or empty gives "(not set)"; otherwise the item count, a colon, then the items joined
     * with commas.
     */
    @JvmStatic
    fun getTrackFiledProductSuggestedSearch(values: List<RestaurantMenuItem?>?): String =
        com.renretix.shopdetail.extension.getTrackFiledProductSuggestedSearch(values)
}
