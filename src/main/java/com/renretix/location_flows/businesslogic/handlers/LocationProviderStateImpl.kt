/*
 * Reports whether the app can read fine location. The permission check and the provider check are
 * separate queries against the Application context, and canObtainGPSCoordinates returns true only
 * when both pass.
 */
package com.renretix.location_flows.businesslogic.handlers

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.core.content.ContextCompat

internal class LocationProviderStateImpl(val context: Application) : LocationProviderState {

    override fun canObtainGPSCoordinates(): Boolean {
        return this.hasPermissionEnabled() && this.isLocationProviderEnabled()
    }

    override fun hasPermissionEnabled(): Boolean {
        val result = ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION)
        return PackageManager.PERMISSION_GRANTED == result
    }

    override fun isLocationProviderEnabled(): Boolean {
        val locationManager = this.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // A missing LocationManager counts as disabled. Either the network or the GPS provider
        // being on is enough, so a device with only network location still reports enabled.
        return locationManager != null && (
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                )
                )
    }
}
