package com.renretix.access.splash

import com.renretix.routing.AppBackend
import com.renretix.routing.flagOn
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.runApp
import com.renretix.useraccount.startHome
import com.renretix.shoplist.ui.activity.LauncherActivity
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
        // Logged in without choosing a place on the address screens; the app opened again.
        startHome().logIn()
        assertEquals(LauncherActivity::class.java, runApp().screens.last()::class.java)
    }

    @Test
    fun aReturningUserReachesTheHomeWhenTheServerHasNoBalance() {
        flagOn(backend.server, "android-wallet-v0")
        // The country chosen on an earlier run; the server has no wallet for it.
        homeAt().logIn()
        assertEquals(LauncherActivity::class.java, runApp().screens.last()::class.java)
        assertTrue(backend.server.requests().any { it.contains("/wallet/UY") })
    }
}
