package com.renretix.addresses.create.events

/**
 * Which confirm map an AddressMapEvent opens: typed text, an area, a single street, or a list of
 * streets.
 */
enum class MapEventType {
    ENTERED,
    AREA,
    POINT,
    LIST
}
