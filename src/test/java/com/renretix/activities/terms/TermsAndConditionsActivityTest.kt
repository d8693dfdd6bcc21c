package com.renretix.activities.terms

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.routing.AppBackend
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
        Preferences.countryCode = "ar"
        val activity = Robolectric.buildActivity(TermsAndConditionsActivity::class.java,
            Intent(app, TermsAndConditionsActivity::class.java)).setup().get()

        val url = shadowOf(activity.findViewById<WebView>(R.id.webViewTermsAndConditions)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://www.renretix.com.ar/terminos-y-condiciones?"))
    }
}
