/*
 * Tracked product list events, each holding the exact name string sent for it.
 */
package com.renretix.productlist.businesslogic.tracking.attr

enum class ProductListEvents(val eventName: String) {
    LOADED("product_list.loaded"),
    UPDATED("product_list.updated"),
    PRODUCT_CLICKED("product_clicked"),
    PRODUCT_CHOICE_OPENED("product_choice_opened"),
}
