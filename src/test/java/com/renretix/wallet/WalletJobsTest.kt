package com.renretix.wallet

import com.google.android.material.navigation.NavigationView
import com.renretix.R
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.settle
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seeded user's wallet (flag android-wallet-v0 on in the seed), from the app's start as the user reaches it. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    @Test
    fun theWalletItemOfTheSideMenuStaysOnceTheUserLogsIn() {
        val home = homeAt().logIn()
        settle()
        assertTrue(home.get().findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_wallet).isVisible)
    }
}
