/*
 * Static helpers that decide whether a device location can be read, and that open the system
 * location settings.
 */
package com.renretix.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.renretix.baseui.utils.ActivityActions

object LocationUtils {
    /**
     * True when neither the GPS nor the network provider is on.
     */
    @JvmStatic
    fun hasLocationProviderDisabled(context: Context?): Boolean {
        // A null context, or a service that is not a LocationManager, counts as disabled and
        // returns true.
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return true
        // Only both providers off gives true, so GPS off with the network provider on returns
        // false.
        return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Needs fine location granted and at least one provider on; coarse permission alone gives
     * false.
     */
    @JvmStatic
    fun canObtainGPSCoordinates(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                !hasLocationProviderDisabled(context)

    /**
     * Opens the system location settings; the activity gets GO_TO_GPS_CONFIGURATION back.
     */
    @JvmStatic
    fun gotoSettingLocation(activity: Activity?) {
        activity?.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ActivityActions.GO_TO_GPS_CONFIGURATION)
    }
}
