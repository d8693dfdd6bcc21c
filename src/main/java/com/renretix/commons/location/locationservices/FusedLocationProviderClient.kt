package com.renretix.commons.location.locationservices

import android.location.Location

/**
 * The device's location provider. Updates requested with a callback are removed with the same
 * callback, matched by its subscriptionId.
 */
interface FusedLocationProviderClient {
    fun getLastLocation(onSuccess: (location: Location?) -> Unit, onFailure: () -> Unit)
    fun requestLocationUpdates(locationRequest: LocationRequest, locationCallback: LocationCallback)
    fun removeLocationUpdates(callback: LocationCallback)
    fun setMockLocation(location: Location)
    fun setMockMode(enable: Boolean)
}
