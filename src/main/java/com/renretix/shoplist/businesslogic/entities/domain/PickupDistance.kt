/*
 * Bundles a list of pick-up shops with integer total, offset, max and count fields and a geo hash
 * string; every field has a default, so PickupDistance() needs no arguments.
 */
package com.renretix.shoplist.businesslogic.entities.domain

import com.renretix.models.extensions.empty

data class PickupDistance(
        val total: Int = 0,
        val data: List<PickUpShop> = listOf(),
        val offset: Int = 0,
        val max: Int = 0,
        val geoHash: String = String.Companion.empty(),
        val count: Int = 0
)
