/*
 * Mutable, Serializable snapshot of a shop list page: shops shown against the total, page
 * position, channel and current swimlane.
 */
package com.renretix.models.tracking

import java.io.Serializable

data class ShopListPageData(
    var shopQuantityShown: Int,
    var shopQuantityTotal: Int,
    var channel: String?,
    var pageShopQuantity: Int,
    var page: Int,
    var currentSwimlane: String?
) : Serializable
