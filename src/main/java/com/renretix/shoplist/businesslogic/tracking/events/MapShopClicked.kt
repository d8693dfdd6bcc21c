/*
 * Holds the data for map_shop.clicked: the shop id and its isOpen flag.
 */
package com.renretix.shoplist.businesslogic.tracking.events

data class MapShopClicked(
    val shopId: Long,
    val isOpen: Boolean
)
