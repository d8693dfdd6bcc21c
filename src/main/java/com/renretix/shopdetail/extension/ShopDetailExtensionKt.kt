/*
 * Derives tracking strings and closed-shop text resources from shops, menu sections and menu
 * items, and checks a shop's business type and menu layout. Each tracking helper returns "(not
 * set)" for missing input instead of null, so callers always get a string. ShopDetailExtension
 * exposes several of these helpers as static methods.
 */
@file:JvmName("ShopDetailExtensionKt")

package com.renretix.shopdetail.extension

import androidx.annotation.StringRes
import com.renretix.R
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.listadapters.items.RestaurantMenuItem
import com.renretix.listadapters.restaurantmenu.RestaurantMenuLayout
import com.renretix.models.extensions.comma
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.MenuSection
import com.renretix.models.models.utils.BusinessType

/**
 * Null gives "(not set)" and an empty option gives "Default". Any other option has its colons
 * turned into underscores, e.g. "price:asc" becomes "price_asc".
 */
internal fun getProductSortingSelected(option: String?): String {
    return option?.let {
        if (it.isEmpty()) DEFAULT_SORTING else normalizeSortValue(it)
    } ?: "(not set)"
}

@StringRes
fun getTextClosed(shop: Shop?) = if (shop?.isRestaurant().toNotNullable()) {
    R.string.profile_closed_restaurant
} else {
    R.string.default_shop_closed_text
}

/**
 * Makes the same choice as the Shop overload, but from a BusinessType value; every type other than
 * RESTAURANT gets the default shop text.
 */
@StringRes
internal fun getTextClosed(businessType: BusinessType) =
    if (businessType == BusinessType.RESTAURANT) {
        R.string.profile_closed_restaurant
    } else {
        R.string.default_shop_closed_text
    }

/**
 * A null or empty list gives "(not set)". Otherwise the result is the count, a colon and the items
 * joined with String.comma(), e.g. three items give "3:" followed by the three joined items.
 */
internal fun getTrackFiledProductSuggestedSearch(restaurantMenuItems: List<RestaurantMenuItem?>?) = when (restaurantMenuItems) {
    null, emptyList<RestaurantMenuItem>() -> "(not set)"
    else -> "${restaurantMenuItems.size}:${restaurantMenuItems.joinToString(String.comma())}"
}

/**
 * Finds the first shop section whose name equals the current section's name and reports its
 * 1-based position, e.g. index 2 gives "3". A null shop, section list or section, or no match
 * (-1), gives "(not set)".
 */
internal fun getTrackSectionPosition(shop: Shop?, currentSection: MenuSection?): String {
    val position = currentSection?.let {
        shop?.sections?.indexOfFirst { section ->
            section.sectionName == it.sectionName
        }
    }

    return if (position != null && position > -1) {
        (position + 1).toString()
    } else "(not set)"
}

internal fun getTrackingName(menuSection: MenuSection?) = menuSection?.run {
    sectionName
} ?: "(not set)"

internal fun normalizeSortValue(option: String) = option.replace(':', '_')

/**
 * A null menuType compares as null, so such a shop is not shelves and nonMenuShelves returns true
 * for it.
 */
internal fun Shop.isMenuShelves() = menuType?.let { RestaurantMenuLayout.fromString(it.layout) } == RestaurantMenuLayout.SHELVES

internal fun Shop.isRestaurant() = businessTypeId == BusinessType.RESTAURANT.value

internal fun Shop.nonMenuShelves(): Boolean {
    return !this.isMenuShelves()
}

private const val DEFAULT_SORTING = "Default"
