/*
 * Walks the logged-in user's wallet in Robolectric against a backend shared by the whole class,
 * with an AccountApp rule around each test. One test checks the side menu's wallet item after
 * login. The other opens the wallet from that menu through the app's own link, then goes through
 * balance, movements, expirations and a top-up with the saved card, reading each screen as a list
 * of texts. Since the backend outlives each test, the top-up test snapshots the user's movements
 * first and removes whatever it added in a finally block.
 */
package com.renretix.wallet

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.renretix.R
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.tapText
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.openLink
import com.renretix.useraccount.opened
import com.renretix.useraccount.settle
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import com.renretix.wallet.delivery.expirations.ExpirationsActivity
import com.renretix.wallet.delivery.movements.AllMovementsActivity
import com.renretix.wallet.delivery.movements.MovementsActivity
import com.renretix.wallet.delivery.top_up.TopUpActivity
import com.renretix.wallet.delivery.top_up.TopUpConfirmationActivity
import com.renretix.wallet.delivery.top_up.TopUpCongratsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The seeded user's wallet (flag android-wallet-v0 on in the seed), from the app's start as the user reaches it. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    companion object {
        /**
         * A class rule, so one backend and its store serve every test here; anything a test writes
         * stays for the next one unless undone.
         */
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    @Test
    fun theWalletItemOfTheSideMenuStaysOnceTheUserLogsIn() {
        val home = homeAt().logIn()
        settle()
        assertTrue(home.get().findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_wallet).isVisible)
    }

    /** The list laid out as the screen draws it: the texts of its rows. */
    private fun RecyclerView.shown(): List<String> {
        // Exact specs of 1000 by 3000 px give the list a size, and layout then binds as many rows
        // as fit, so there are rows for texts to read.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
        return texts(this)
    }

    @Test
    fun myWalletOfTheSideMenuShowsTheBalanceMovementsAndExpirationsAndTopsUpWithTheSavedCard() {
        // single fails unless exactly one entry has user 424242 in UY; the diff below relies on
        // this array being the one a top-up appends to.
        val movements = account.store.wallet().getAsJsonArray("users").map { it.asJsonObject }
            .single { it.get("userId").asLong == 424242L && it.get("country").asString == "UY" }.getAsJsonArray("movements")
        // Copied under the array's own lock, as the later diff and cleanup are, so each reads a
        // consistent list while the backend may be adding to it.
        val before = synchronized(movements) { movements.toList() }
        try {
            val home = homeAt().logIn()
            home.get().findViewById<View>(R.id.imageViewMenu).performClick()
            home.get().findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_wallet, 0)
            settle()
            // My wallet opens the app's own wallet link, which the app takes and routes to the wallet's home.
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // nextStartedActivity gives null once no recorded start is left, which ends the
            // sequence; first throws if no VIEW intent was started.
            val link = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
            openLink(link.dataString!!)
            val wallet = opened(MovementsActivity::class.java).get()
            assertTrue(texts(wallet.window.decorView).contains("Balance: $330"))

            wallet.tap(R.id.allMovementsButton)
            assertTrue(opened(AllMovementsActivity::class.java).get().findViewById<RecyclerView>(R.id.movementsList).shown().contains("Carga de saldo"))
            wallet.tap(R.id.expirationsButton)
            assertTrue(opened(ExpirationsActivity::class.java).get().findViewById<RecyclerView>(R.id.expirationsList).shown().contains("$150"))

            // Top up $500 with the saved Visa: the wallet is credited.
            wallet.tap(R.id.topUpButton)
            val topUp = opened(TopUpActivity::class.java).get()
            // Choose a card lists the saved card with its promotion.
            topUp.tap(R.id.topUpSelectCardButton)
            val cards = ShadowDialog.getLatestDialog()
            assertTrue(texts(cards.window!!.decorView).contains("10% extra al cargar con Visa"))
            cards.dismiss()
            topUp.tapText("500")
            topUp.tap(R.id.topUpContinueButton)
            val confirmation = opened(TopUpConfirmationActivity::class.java).get()
            // Worked: 10% of the $500 is the $50 extra, and the $330 balance plus 500 plus 50
            // gives the $880 shown.
            assertTrue(texts(confirmation.window.decorView).containsAll(listOf("Amount: $500", "Extra credit:", "$50", "Balance after top up: $880")))
            confirmation.tap(R.id.confirmButton)
            assertTrue(texts(opened(TopUpCongratsActivity::class.java).get().window.decorView).contains("Your top up is done"))
            val added = synchronized(movements) { movements.filter { it !in before }.map { it as JsonObject } }
            assertEquals(500.0, added.single { it.get("type").asString == "TOP_UP" }.get("amount").asDouble, 0.0)
        } finally {
            // Removing the added movements restores the shared store, so later tests against the
            // same backend see the seeded balance.
            synchronized(movements) { movements.filter { it !in before }.forEach { movements.remove(it) } }
        }
    }
}
