package com.renretix.location

import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.activities.FragmentUserAddress
import com.renretix.activities.customviews.customdialog.CustomDialogFragment
import com.renretix.activities.search.SearchActivity
import com.renretix.baseui.utils.ActivityActions
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.routing.homeAt
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.startHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing where to deliver, from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ChooseAddressFlowTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aNewUserChoosesCountryCityAndAddressAndReachesTheShopList() {
        // Without a place the home asks the address search for one; the server locates the street
        // and the user confirms the pin on the map.
        val home = homeAt()

        // The choice is kept, and the home opens on it.
        val location = KoinJavaComponent.get(LocationDataRepository::class.java)
        assertEquals("Uruguay", location.selectedCountry?.name)
        assertEquals("Montevideo", location.selectedCity?.name)
        assertEquals(-34.9125 to -56.15, location.enteredStreet?.latitude?.toDouble() to location.enteredStreet?.longitude?.toDouble())
        assertEquals("Benito Blanco 1234", home.get().findViewById<TextView>(R.id.location_text_view).text.toString())
    }

    @Test
    fun aStreetWithANumberInItsNameKeepsTheDoorNumberTyped() {
        val home = homeAt("Av. 18 de Julio 1500")
        assertEquals("Av. 18 De Julio 1500", home.get().findViewById<TextView>(R.id.location_text_view).text.toString())
    }

    @Test
    fun theHeadersSheetOffersTheDeviceLocationAndManualEntry() {
        val home = startHome().get()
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
