/*
 * Adapts Google's fused location client to the AlmostProxy interfaces, turning each Google
 * availability or result into a local wrapper before handing it to the caller's callback.
 * requestLocationUpdates stores one Google delegate callback per subscriptionId in callbackMap.
 * removeLocationUpdates finds that delegate by the same id, so a callback must keep its
 * subscriptionId between the two calls. Last-location and mock calls go straight to the Google
 * client.
 */
package com.renretix.location.services.locationservices

import android.Manifest
import android.content.Context
import android.location.Location
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.renretix.location.utils.Wrapper

/**
 * Keeps the Google client both as the wrapped value and for direct calls; original returns this
 * same instance.
 */
internal class FusedLocationProviderClient(override val original: GoogleFusedLocationProviderClient) : Wrapper<GoogleFusedLocationProviderClient>(original), AlmostProxyFusedLocationProviderClient {

    /**
     * Keyed by subscriptionId. A second request with the same id replaces the stored delegate, and
     * only the newer one can then be removed through this map.
     */
    private val callbackMap = mutableMapOf<String, GoogleLocationCallback>()

    /**
     * Gets the Google client for the given context from LocationServices.
     */
    constructor(context: Context) : this(LocationServices.getFusedLocationProviderClient(context))


    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun getLastLocation(onSuccess: (location: Location?) -> Unit, onFailure: () -> Unit) {
        // Any failure's exception is dropped, so onFailure gets no details; onSuccess may receive
        // null.
        original.lastLocation
                .addOnSuccessListener { onSuccess(it) }
                .addOnFailureListener { onFailure() }
    }

    override fun removeLocationUpdates(callback: AlmostProxyLocationCallback) {
        // An unknown or already removed id gives null, so nothing reaches Google and a repeated
        // call does nothing.
        callbackMap.remove(callback.subscriptionId)?.let {
            original.removeLocationUpdates(it)
        }
    }

    /**
     * The null last argument to Google's requestLocationUpdates means no Looper is given, so
     * callbacks come on the calling thread's looper.
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun requestLocationUpdates(locationRequest: AlmostProxyLocationRequest, locationCallback: AlmostProxyLocationCallback) {

        // Wraps the Google callbacks and forwards them to the caller's callback
        val locationCallbackDelegate = object : LocationCallback() {
            override fun onLocationAvailability(unwrapperLocationAvailability: GoogleLocationAvailability) {
                locationCallback.onLocationAvailability(LocationAvailability(unwrapperLocationAvailability))
            }

            override fun onLocationResult(unwrappedResult: GoogleLocationResult) {
                locationCallback.onLocationResult(LocationResult(unwrappedResult))
            }
        }.also {
            // Stored before the cast below, so a failed cast still leaves this entry in the map.
            callbackMap[locationCallback.subscriptionId] = it
        }
        // Only our own LocationRequest wrapper can be unwrapped; any other implementation fails the
        // cast.
        original.requestLocationUpdates(
                (locationRequest as LocationRequest).original,
                locationCallbackDelegate,
                null
        )
    }


    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun setMockLocation(location: Location) {
        original.setMockLocation(location)
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun setMockMode(enable: Boolean) {
        original.setMockMode(enable)
    }
}
