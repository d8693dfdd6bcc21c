/*
 * Drives three location flows end to end under Robolectric: logging in from the address search,
 * turning on the device's location from the search and confirming it on the map, and saving a new
 * address picked from the suggestions. Each step is wired by hand. The test takes the intent a
 * screen started for a result, builds the next activity from it, and hands that activity's result
 * back to the caller, pausing and stopping the caller in between as the system would. The backend
 * class rule is shared by every test here, while the account rule is set up again for each test.
 * Saved data is checked afterwards through the Koin `Session`.
 */
package com.renretix.location

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.renretix.R
import com.renretix.access.splash.SplashActivity
import com.renretix.activities.search.SearchActivity
import com.renretix.auth.EmailAuthActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.location_flows.view.activities.UserAddressesActivity
import com.renretix.models.models.Session
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.routing.tapText
import com.renretix.routing.newAddressSuggested
import com.renretix.routing.savedOnTheMap
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.aUser
import com.renretix.useraccount.opened
import com.renretix.useraccount.pickFromSheet
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.startHome
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import com.renretix.useraccount.type
import com.renretix.useraccount.v1.delivery.auth.AuthLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the address search, the device's location and the address forms rest on. */
@RunWith(RobolectricTestRunner::class)
class LocationRulesTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    /**
     * A getter rather than a stored value, so each access returns the application Robolectric
     * created for the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aLoginFromTheAddressSearchsMenuBeforeACountryIsPickedListsTheUsersSavedAddresses() {
        // The home opens the search for a result, and the search is built from that same intent so
        // it gets the home's extras; the home is paused and stopped as it would be behind the
        // search.
        val home = startHome()
        val toSearch = shadowOf(home.get()).nextStartedActivityForResult
        home.pause().stop()
        val search = Robolectric.buildActivity(SearchActivity::class.java, toSearch.intent).setup().also { settle() }
        search.get().tap(R.id.registerLoginButton)
        // The country is picked on the landing's sheet before the email login starts, so the
        // addresses later listed belong to that country.
        val landing = opened(AuthLandingActivity::class.java).also { pickFromSheet("Uruguay") }
        landing.get().tap(R.id.emailLoginBtn)
        val login = opened(EmailAuthActivity::class.java).get()
        login.type(R.id.emailInput, "ana@test.example")
        login.type(R.id.passwordInput, "secret123")
        login.tap(R.id.primaryBtn)
        // The login answer arrives asynchronously, so the test waits until the login screen
        // finishes before reading its result.
        idleUntil { login.isFinishing }
        // Results travel back down the chain in order: the login's result goes to the landing,
        // then the landing's result goes to the search.
        landing.receive(login)
        search.receive(landing.get())
        // The search lists the addresses the user saved in the country the login picked.
        assertTrue(texts(search.get().window.decorView).contains("Casa"))
    }

    @Test
    fun theLocationTurnedOnFromTheAddressSearchIsConfirmedOnTheMapAndTheHomeListsItsShops() {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Both providers are disabled, so the device reports its location as off when the home
        // starts.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locationManager).setProviderEnabled(it, false) }
        // The splash is started with the launcher intent of the app's own package, as a tap on the
        // launcher icon would.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val home = opened(LauncherActivity::class.java)
        // The user grants the location the home asks for, but the device's location is off.
        val ask = shadowOf(home.get()).nextStartedActivityForResult
        // The permission request shows up as an activity started for a result; the permission
        // names come from that intent's extras, are granted on the application shadow, and are
        // reported back as all granted.
        val permissions = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        shadowOf(app).grantPermissions(*permissions)
        home.get().onRequestPermissionsResult(ask.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        settle()
        val toSearch = shadowOf(home.get()).nextStartedActivityForResult
        home.pause().stop()
        val search = Robolectric.buildActivity(SearchActivity::class.java, toSearch.intent).setup().also { settle() }
        search.get().tapText("Uruguay")
        search.get().tapText("Montevideo")
        // "Turn on" opens the device's settings, where the user turns the location on and comes back.
        search.get().tap(R.id.location_active_button)
        // The settings screen is only recorded, never built. The test turns GPS on and feeds a
        // fixed position, as the user would do in settings before coming back.
        val settings = shadowOf(search.get()).nextStartedActivityForResult
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -34.9125; longitude = -56.15 })
        // The search is paused before the result arrives and resumed after it, matching the order
        // in which a real activity receives a result. Settings returns `RESULT_CANCELED`.
        search.pause()
        shadowOf(search.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        search.resume()
        settle()
        // Whatever the search finished with, code and intent, is forwarded unchanged to the home,
        // and the home is brought back to the foreground.
        shadowOf(home.get()).receiveResult(toSearch.intent, shadowOf(search.get()).resultCode, shadowOf(search.get()).resultIntent)
        home.restart().resume().postResume()
        settle()

        // The home asks the user to confirm the device's position on the map.
        val toMap = shadowOf(home.get()).nextStartedActivityForResult
        home.pause().stop()
        // The map step runs in a second `SearchActivity`, built from the intent the home started
        // for the map.
        val map = Robolectric.buildActivity(SearchActivity::class.java, toMap.intent).setup().get().also { settle() }
        map.tap(R.id.confirm_location)
        shadowOf(home.get()).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        home.restart().resume().postResume()
        // `idleUntil` returns whether the condition came true in time, so the shop's name must
        // appear on the home for the test to pass.
        assertTrue(idleUntil { texts(home.get().window.decorView).contains("La Pizzería del Puerto") })
    }

    @Test
    fun aNewAddressChosenFromTheSuggestionsKeepsItsDoorAndItsArea() {
        // Creates the user on the backend before the login that uses those credentials.
        account.aUser("mia@test.example", "mia12345")
        val home = homeAt().logIn("mia@test.example", "mia12345").get()
        // Opens the saved addresses through the navigation drawer's menu item, as a tap on it
        // would.
        home.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_logged_addresses, 0)
        val form = opened(UserAddressesActivity::class.java).newAddressSuggested("Benito Blanco 1530")

        // Montevideo's form has one field for the street and its door.
        assertEquals("Benito Blanco 1530", form.get().findViewById<LabeledEditText>(R.id.street_field).text)
        form.savedOnTheMap("Rivera", "Timbre 2", "099123456")
        assertTrue(form.get().isFinishing)
        // `single` fails when no saved address, or more than one, has this street, so a duplicated
        // save also fails the test.
        val saved = KoinJavaComponent.get(Session::class.java).myLocations.single { it.street == "Benito Blanco 1530" }
        // The area is not typed anywhere in the test; it must come back from the save already
        // resolved to that name.
        assertEquals("Pocitos", saved.area?.name)
    }
}
