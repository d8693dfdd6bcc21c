package com.renretix.access.splash

import com.renretix.routing.AppBackend
import com.renretix.routing.flagOn
import com.renretix.routing.loggedInEarlier
import com.renretix.routing.openApp
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.utils.Preferences
import com.renretix.models.models.location.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With the wallet on, the start asks for the wallet's balance; a balance it cannot read does not hold the start. */
@RunWith(RobolectricTestRunner::class)
class SplashWalletTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun aReturningUserWithNoCountryYetReachesTheHome() {
        flagOn(backend.server, "android-wallet-v0")
        loggedInEarlier(backend.server)
        assertEquals(LauncherActivity::class.java, openApp()::class.java)
    }

    @Test
    fun aReturningUserReachesTheHomeWhenTheServerHasNoBalance() {
        flagOn(backend.server, "android-wallet-v0")
        loggedInEarlier(backend.server)
        // The country chosen on an earlier run; the server has no wallet for it.
        Preferences.country = Country(id = 1, code = "uy", name = "Uruguay")
        assertEquals(LauncherActivity::class.java, openApp()::class.java)
        assertTrue(backend.server.requests().any { it.contains("/wallet/UY") })
    }
}
