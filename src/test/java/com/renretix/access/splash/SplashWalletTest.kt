package com.renretix.access.splash

import com.renretix.routing.AppBackend
import com.renretix.routing.flagOn
import com.renretix.routing.runApp
import com.renretix.shoplist.ui.activity.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With the wallet on, the start asks for the wallet's balance; a balance it cannot read does not hold the start. */
@RunWith(RobolectricTestRunner::class)
class SplashWalletTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun withNoCountryYetTheStartReachesTheHome() {
        flagOn(backend.server, "android-wallet-v0")
        // A new user has no country and no wallet yet: the balance cannot be read.
        assertEquals(1, runApp(until = LauncherActivity::class.java).startedOf(LauncherActivity::class.java).size)
    }
}
