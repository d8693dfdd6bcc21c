/*
 * Declares a way to fetch the device location that also receives LocationCallback events and hands
 * results or failures to a GetLocationManagerListener set via setManagerListener.
 */
package com.renretix.commons.location

import android.location.Location
import com.renretix.commons.location.locationservices.LocationCallback

interface GetLocationManager : LocationCallback {
    interface GetLocationManagerListener {
        fun onLocationUpdate(location: Location?, availabilityChanged: Boolean)
        fun onLocationFail()
    }

    fun setManagerListener(managerListener: GetLocationManagerListener)
    fun fetchLocation()
    fun checkLocationPermissionsDenied(): Boolean
}
