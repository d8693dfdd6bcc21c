package com.renretix.handlers.gtmtracking.location

/**
 * How the user's location was set, as location tracking events report it.
 */
enum class LocationMethodType(val value: String) {
    MANUAL("manual"),
    GEO_LOCATION("geolocation")
}
