package com.renretix.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renretix.commons.location.GetLocationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GetLocationManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val heard = mutableListOf<String>()

    /** The app's manager, as its Koin start makes it, reporting to a listener. */
    private fun manager(): GetLocationManager = KoinJavaComponent.get(GetLocationManager::class.java).apply {
        setManagerListener(object : GetLocationManager.GetLocationManagerListener {
            override fun onLocationUpdate(location: Location?, availabilityChanged: Boolean) {
                heard += "${location?.latitude},${location?.longitude} $availabilityChanged"
            }

            override fun onLocationFail() {
                heard += "fail"
            }
        })
    }

    @Test
    fun theDeviceLocationComesFromTheCacheOrOneLiveUpdate() {
        // Without a location permission it fails at once.
        manager().fetchLocation()
        assertEquals(listOf("fail"), heard)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val manager = manager()

        // No cached position: one live update is awaited, the first after no availability.
        manager.fetchLocation()
        shadowOf(Looper.getMainLooper()).idle()
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = -34.9; longitude = -56.16 }
        shadowOf(locationManager).simulateLocation(here)
        shadowOf(Looper.getMainLooper()).idle()
        // The manager stopped listening after that one update.
        shadowOf(locationManager).simulateLocation(Location(here).apply { latitude = -35.0 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("fail", "-34.9,-56.16 true"), heard)

        // Now the device has a last position, which is answered without waiting.
        manager.fetchLocation()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("-35.0,-56.16 false", heard.last())
    }
}
