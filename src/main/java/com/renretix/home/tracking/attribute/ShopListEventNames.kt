/*
 * Shop list events; the sent names are shorter than the constant names.
 */
package com.renretix.home.tracking.attribute

enum class ShopListEventNames(override val nameOfEvent: String) : EventName {
    SHOP_LIST_CATEGORY_CLICKED("category_clicked"),
    SHOP_LIST_UPDATE("shop_list_updated"),
    SHOP_LIST_DARKSTORE_SHOWN("darkstore_shown")
}
