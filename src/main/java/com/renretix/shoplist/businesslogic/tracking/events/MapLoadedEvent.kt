/*
 * Holds the data for map.loaded: map type, latitude, longitude, and open and closed shop ids.
 */
package com.renretix.shoplist.businesslogic.tracking.events

data class MapLoadedEvent(
    val mapType: String,
    val mapLatitude: Double,
    val mapLongitude: Double,
    val shopListClosed: List<Long>,
    val shopListOpen: List<Long>
)
