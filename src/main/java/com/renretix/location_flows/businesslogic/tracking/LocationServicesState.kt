package com.renretix.location_flows.businesslogic.tracking

/**
 * The permission and provider state sent with the autocomplete events, by value.
 */
enum class LocationServicesState(val value: String) {
    LOCATION_SERVICE_STATE_ALL("all"),
    LOCATION_SERVICE_STATE_GPS_ONLY("gps_only"),
    LOCATION_SERVICE_STATE_SERVICE_ONLY("service_only"),
    LOCATION_SERVICE_STATE_NONE("none")
}
