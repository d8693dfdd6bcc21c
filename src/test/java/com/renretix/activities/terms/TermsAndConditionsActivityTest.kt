/*
 * Checks two ways of reaching the terms. The terms screen loads a page chosen by the stored
 * country code. For a returning user, the menu's terms item becomes visible after the menu is
 * opened. Both tests write Preferences before any screen starts and rely on AppBackend to serve
 * the app's calls.
 */
package com.renretix.activities.terms

import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.renretix.R
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.routing.AppBackend
import com.renretix.routing.idleUntil
import com.renretix.routing.runApp
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.utils.Preferences
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsActivityTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun theTermsPageOfTheChosenCountryLoads() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The page address is chosen from this stored code; with "ar" the assertion below expects
        // the host ending in .com.ar.
        Preferences.countryCode = "ar"
        val activity = Robolectric.buildActivity(TermsAndConditionsActivity::class.java,
            Intent(app, TermsAndConditionsActivity::class.java)).setup().get()

        val url = shadowOf(activity.findViewById<WebView>(R.id.webViewTermsAndConditions)).lastLoadedUrl
        // The URL is passed as the failure message so a mismatch prints what was actually loaded.
        // startsWith leaves the query string free.
        assertTrue(url, url.startsWith("https://www.renretix.com.ar/terminos-y-condiciones?"))
    }

    @Test
    fun aSignedInUserInACityOfTheOnTimeOrFreeCampaignFindsItsTermsInTheMenu() {
        // A returning user: the app kept the seeded user's hash and the city chosen last time.
        Preferences.userHash = "6f1ed002ab5595859014ebf0951522d9"
        Preferences.countryCode = "uy"
        Preferences.country = Country(id = 1, code = "uy", name = "Uruguay")
        Preferences.city = City().apply { id = 10; name = "Montevideo"; addressUseCase = "STREET_SEARCH_FULL_ADDRESS" }
        // runApp stops once the home starts. The last intent it started is built into a live
        // LauncherActivity so the test can use its menu.
        val home = runApp(until = LauncherActivity::class.java).started.last()
        val screen = Robolectric.buildActivity(LauncherActivity::class.java, home).setup().get()

        // Opening the menu asks the backend for the city's campaign.
        screen.findViewById<View>(R.id.imageViewMenu).performClick()
        val terms = screen.findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_terms)
        // The campaign answer arrives asynchronously, so the test idles until the item is visible
        // instead of checking right after the click. A false result means the item never showed.
        assertTrue(idleUntil { terms.isVisible })
    }
}
