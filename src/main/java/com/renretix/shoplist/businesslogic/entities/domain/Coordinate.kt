/*
 * Holds a latitude and longitude pair; both fields start at the shared default value when omitted.
 */
package com.renretix.shoplist.businesslogic.entities.domain

import com.renretix.models.extensions.default

data class Coordinate(
    val lat: Double = Double.Companion.default(),
    val lng: Double = Double.Companion.default()
) {
    /**
     * True only when both fields equal that default; if either differs, it returns false.
     */
    fun isDefault(): Boolean =
        lat == Double.Companion.default()
                && lng == Double.Companion.default()
}
