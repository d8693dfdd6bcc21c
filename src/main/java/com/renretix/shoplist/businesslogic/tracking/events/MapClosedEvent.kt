/*
 * Holds the data for map.closed: the map type, sent under mapType.
 */
package com.renretix.shoplist.businesslogic.tracking.events

data class MapClosedEvent(
    val mapType: String
)
