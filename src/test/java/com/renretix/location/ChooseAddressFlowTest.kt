package com.renretix.location

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.activities.FragmentUserAddress
import com.renretix.activities.customviews.customdialog.CustomDialogFragment
import com.renretix.activities.map.ValidationMapActivity
import com.renretix.activities.search.SearchActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.utils.ActivityActions
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.routing.startFacebookSdk
import com.renretix.shoplist.ui.activity.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Choosing where to deliver, from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ChooseAddressFlowTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = SharedBackend.start()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Lets the app work: answers arrive on background threads and are posted to the main looper. */
    private fun settle(rounds: Int = 10) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    /** The next screen the app starts, waiting while it works. */
    private fun nextStarted(): Intent {
        repeat(30) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle(1)
        }
        throw AssertionError("no screen started")
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, Intent(intent)).setup().get().also { settle() }

    /** Taps the row showing the text, as the user picks from a list. */
    private fun tap(activity: Activity, text: String) {
        val found = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var row: View? = found.last()
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        settle()
    }

    /** The home from the launcher, which with no place chosen asks for the device location; the user refuses. */
    private fun startHomeRefusingLocation() = run {
        startFacebookSdk()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        launch(Class.forName(app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name) as Class<Activity>, launcher)
        val home = Robolectric.buildActivity(LauncherActivity::class.java, nextStarted()).setup()
        settle()
        val askLocation = shadowOf(home.get()).nextStartedActivityForResult
        val permissions = askLocation.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        home.get().onRequestPermissionsResult(askLocation.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })
        settle()
        home
    }

    @Test
    fun aNewUserChoosesCountryCityAndAddressAndReachesTheShopList() {
        val home = startHomeRefusingLocation()
        // Without a place the home asks the address search for one, which starts at the country.
        val toSearch = shadowOf(home.get()).nextStartedActivityForResult
        home.pause().stop()
        val search = launch(SearchActivity::class.java, toSearch.intent)
        tap(search, "Uruguay")
        tap(search, "Montevideo")
        search.findViewById<LabeledEditText>(R.id.address).setText("Benito Blanco 1234")
        search.findViewById<View>(R.id.button_search).performClick()
        settle()

        // The server locates the street; the user confirms the pin on the map.
        val toMap = shadowOf(search).nextStartedActivityForResult
        val map = launch(ValidationMapActivity::class.java, toMap.intent)
        map.findViewById<View>(R.id.confirm_location).performClick()
        settle()
        assertTrue(map.isFinishing)
        shadowOf(search).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        settle()
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)

        // The choice is kept, and the home opens on it.
        val location = KoinJavaComponent.get(LocationDataRepository::class.java)
        assertEquals("Uruguay", location.selectedCountry?.name)
        assertEquals("Montevideo", location.selectedCity?.name)
        assertEquals(-34.9125 to -56.15, location.enteredStreet?.latitude?.toDouble() to location.enteredStreet?.longitude?.toDouble())
        shadowOf(home.get()).receiveResult(toSearch.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        home.restart().resume().postResume()
        settle()
        assertEquals("Benito Blanco 1234", home.get().findViewById<TextView>(R.id.location_text_view).text.toString())
    }

    @Test
    fun theHeadersSheetOffersTheDeviceLocationAndManualEntry() {
        val home = startHomeRefusingLocation().get()
        shadowOf(home).nextStartedActivityForResult
        home.findViewById<View>(R.id.location_text_view).performClick()
        settle()
        val sheet = home.supportFragmentManager.fragments.single { it is FragmentUserAddress }
        // The device's location is off: the sheet asks to turn it on first.
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locationManager).setProviderEnabled(it, false) }
        home.findViewById<View>(R.id.ubicacion_actual_header_location).performClick()
        settle()
        assertTrue(sheet.childFragmentManager.findFragmentByTag(CustomDialogFragment::class.java.name) != null)
        // Entering an address by hand closes the sheet and opens the address search for the home.
        home.findViewById<View>(R.id.buscard_direccion_header_location).performClick()
        settle()
        val toSearch = shadowOf(home).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, toSearch.intent.component?.className)
        assertEquals(ActivityActions.GO_TO_SEARCH_BY_ADDRESSES, toSearch.requestCode)
        assertEquals(null, home.findViewById<View>(R.id.buscard_direccion_header_location))
    }
}
