package com.renretix.location_flows.businesslogic.handlers

/**
 * Whether the app may read the device location, and whether a location provider is on.
 */
interface LocationProviderState {
    fun canObtainGPSCoordinates(): Boolean
    fun hasPermissionEnabled(): Boolean
    fun isLocationProviderEnabled(): Boolean
}
