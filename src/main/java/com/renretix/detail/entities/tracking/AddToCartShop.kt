/*
 * Immutable shop details for an add-to-cart event; only shopMainCuisine may be omitted, defaulting
 * to String.empty().
 */
package com.renretix.detail.entities.tracking

import com.renretix.models.extensions.empty

data class AddToCartShop(
    val id: Long,
    val name: String,
    val businessType: String,
    val discount: Int,
    val mainCategory: String,
    val minDeliveryAmount: Double,
    val shopMainCuisine: String = String.empty()
)
