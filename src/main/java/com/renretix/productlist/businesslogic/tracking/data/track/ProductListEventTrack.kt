/*
 * Accessors for the attributes of one product list tracking event; the updated variant adds an
 * action attribute on top.
 */
package com.renretix.productlist.businesslogic.tracking.data.track

interface ProductListEventTrack {
    fun eventName(): String
    fun productIds(): String
    fun productSortingSelected(): String
    fun productQuantityShown(): Int
    fun productQuantityTotal(): Int
    fun productPriceRange(): String
    fun origin(): String
    fun channel(): String
    fun swimLaneTitle(): String
    fun deepLink(): String
}

interface ProductListUpdatedEventTrack : ProductListEventTrack {
    fun action(): String
}
