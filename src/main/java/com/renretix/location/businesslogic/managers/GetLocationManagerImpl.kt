/*
 * Gets one device location for a listener: it first asks the fused location client for the last
 * known location and, only when that comes back null, starts a single-update location request. The
 * class itself is passed as the update callback, so live results arrive in onLocationResult and
 * onLocationAvailability, which stop updates and forward success or failure to the listener. A
 * listener must be set with setManagerListener before fetchLocation, or every outcome is dropped.
 * The locationAvailability flag lets the listener learn when a fix follows a period of no
 * availability.
 */
package com.renretix.location.businesslogic.managers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context

import androidx.core.content.PermissionChecker
import androidx.core.content.PermissionChecker.PERMISSION_GRANTED

import com.renretix.commons.location.GetLocationManager
import com.renretix.commons.location.locationservices.FusedLocationProviderClient
import com.renretix.commons.location.locationservices.LocationAvailability
import com.renretix.commons.location.locationservices.LocationRequest
import com.renretix.commons.location.locationservices.LocationResult
import com.renretix.commons.location.locationservices.LocationServicesFactory

import org.koin.core.KoinComponent

class GetLocationManagerImpl(
    private val context: Context,
    private val locationServicesFactory: LocationServicesFactory
) : GetLocationManager, KoinComponent {

    /**
     * Created once per instance, so the same client registers and removes this object as the
     * callback.
     */
    private val client: FusedLocationProviderClient =
        locationServicesFactory.newFusedLocationProviderClient()

    /**
     * Starts false, so the first live result after construction is reported with the "was
     * unavailable" flag set to true.
     */
    private var locationAvailability = false
    /**
     * Null until setManagerListener runs; every notification uses a safe call, so events that
     * arrive earlier are lost silently.
     */
    private var managerListener: GetLocationManager.GetLocationManagerListener? = null

    /**
     * With one requested update, the first result ends the request, and the expiration of 20000
     * bounds how long it can stay open if no fix arrives.
     */
    private fun createLocationRequest(): LocationRequest =
        locationServicesFactory.newLocationRequest()
            .setInterval(REQUEST_LOCATION_INTERVAL.toLong())
            .setFastestInterval(REQUEST_LOCATION_FAST_INTERVAL.toLong())
            .setMaxWaitTime(REQUEST_LOCATION_TIMEOUT.toLong())
            // 100: high accuracy priority
            .setPriority(100)
            .setNumUpdates(REQUESTED_UPDATES)
            .setSmallestDisplacement(SMALLEST_DISPLAMENT_METERS)
            .setExpirationDuration(REQUEST_LOCATION_EXPIRATION.toLong())

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val request = createLocationRequest()
        // Passing this routes results and availability changes to the two overrides below.
        client.requestLocationUpdates(request, this)
    }

    /**
     * Removal is keyed on the same callback object that startLocationUpdates registered.
     */
    private fun stopLocationUpdates() = client.removeLocationUpdates(this)

    override fun checkLocationPermissionsDenied(): Boolean {
        // Returns true only when both permissions are missing, so coarse permission alone is
        // enough to proceed.
        return PermissionChecker.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    override fun fetchLocation() {
        if (checkLocationPermissionsDenied()) {
            managerListener?.onLocationFail()
            return
        }
        // A cached location is reported directly with the flag false; a null location falls
        // through to a live one-shot request; a lookup error reports failure.
        client.getLastLocation(
            { location ->
                location?.apply {
                    managerListener?.onLocationUpdate(this, false)
                } ?: startLocationUpdates()
            }, { managerListener?.onLocationFail() }
        )
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        // Only loss of availability is acted on; the flag is set back to true only by a real
        // result, not by an "available" event.
        if (!locationAvailability.isLocationAvailable) {
            this.locationAvailability = false
            managerListener?.onLocationFail()
        }
    }

    override fun onLocationResult(locationResult: LocationResult?) {
        // Stopping first makes the request one-shot even when the result is null.
        stopLocationUpdates()
        if (locationResult == null) {
            managerListener?.onLocationFail()
        } else {
            // Example: after an unavailability event sets the flag false, the next result is sent
            // with true and the flag becomes true, so later results are sent with false.
            val locationWasUnavailable = !locationAvailability
            locationAvailability = true
            managerListener?.onLocationUpdate(
                locationResult.lastLocation,
                locationWasUnavailable
            )
        }
    }

    override fun setManagerListener(
        managerListener: GetLocationManager.GetLocationManagerListener
    ) {
        this.managerListener = managerListener
    }

    companion object {
        private var REQUEST_LOCATION_INTERVAL = 5000
        private var REQUEST_LOCATION_FAST_INTERVAL = 1000
        private var REQUEST_LOCATION_TIMEOUT = 10000
        private var REQUEST_LOCATION_EXPIRATION = 20000
        private var SMALLEST_DISPLAMENT_METERS = 100F
        private var REQUESTED_UPDATES = 1
    }
}
