/*
 * Holds the data for shop.clicked. The mutable shopClickOrigin defaults to String.empty() and can
 * be set later.
 */
package com.renretix.shoplist.businesslogic.tracking.events

import com.renretix.models.extensions.empty

data class PickUpShopClicked(
    val shopId: Long,
    val shopName: String,
    val shopStatus: String,
    val shopListBusinessType: String,
    var shopClickOrigin: String = String.empty()
)
