/*
 * Describes a pick-up shop with its coordinate, distance, duration and an optional next hour, plus
 * a mutable state kept outside the constructor.
 */
package com.renretix.shoplist.businesslogic.entities.domain

import java.util.Date

data class PickUpShop(val id: Long,
                      val name: String,
                      val logo: String,
                      val coordinate: Coordinate,
                      val businessType: String,
                      val distance: Distance,
                      val duration: Duration,
                      val nextHour: Date? = null) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and every instance
     * starts as OPEN.
     */
    var state: ShopState = ShopState.OPEN

    fun isDefaultCoordinate(): Boolean =
        coordinate.isDefault()
}
