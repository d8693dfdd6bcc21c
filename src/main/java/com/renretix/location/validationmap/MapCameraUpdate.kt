/*
 * Holds a camera target's latitude and longitude; equality and hash use both exact values, so any
 * shift makes updates differ.
 */
package com.renretix.location.validationmap

data class MapCameraUpdate(
    val lat: Double,
    val lng: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MapCameraUpdate

        if (lat != other.lat) return false
        return lng == other.lng
    }

    override fun hashCode(): Int = lat.hashCode() * 31 + lng.hashCode()
}
