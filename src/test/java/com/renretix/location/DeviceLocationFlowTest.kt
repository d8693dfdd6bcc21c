/*
 * Runs the app from its start with fine location granted and GPS reporting a fixed position. It
 * follows the home to the map, confirms the position there, and checks that the home then lists a
 * shop. The home and the map are driven by hand: the home is paused and stopped while the map
 * runs. The map's result is handed back to the home before the home resumes.
 */
package com.renretix.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.activities.search.SearchActivity
import com.renretix.routing.AppBackend
import com.renretix.routing.runApp
import com.renretix.shoplist.ui.activity.LauncherActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Use my current location" from the app's start: the device's position, confirmed on the map. */
@RunWith(RobolectricTestRunner::class)
class DeviceLocationFlowTest {

    @get:Rule val backend = AppBackend()

    /**
     * Collects the texts of shown TextViews depth first. A hidden view drops its whole subtree,
     * since isShown is false when any ancestor isn't visible.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDeviceLocationIsConfirmedOnTheMapAndTheHomeListsItsShops() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -34.9125; longitude = -56.15 })
        // The home is built from the last intent that runApp recorded as started, then given a few
        // settle rounds to ask for the map.
        val home = Robolectric.buildActivity(LauncherActivity::class.java, runApp(until = LauncherActivity::class.java).started.last()).setup()
        repeat(3) { settle() }

        // The home asks the user to confirm the device's position on the map.
        val toMap = shadowOf(home.get()).nextStartedActivityForResult
        home.pause().stop()
        val map = Robolectric.buildActivity(SearchActivity::class.java, toMap.intent).setup().get()
        settle()
        map.findViewById<View>(R.id.confirm_location).performClick()
        settle()
        // Hands the map's result code and intent to the home as the answer to its request, before
        // the home comes back to the front.
        shadowOf(home.get()).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        home.restart().resume().postResume()
        repeat(4) { settle() }
        // Searches every shown text on the screen, so the shop's name may sit anywhere in the
        // home's views.
        assertTrue(texts(home.get().window.decorView).contains("La Pizzería del Puerto"))
    }
}
