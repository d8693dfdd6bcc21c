package com.renretix.wallet

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import android.view.View
import com.renretix.R
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.opened
import com.renretix.wallet_npo.qr.delivery.QrScannerActivity
import com.renretix.wallet_npo.qr.delivery.SuccessCongratsActivity
import android.app.Activity
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import com.renretix.wallet.delivery.top_up.TopUpViewModel
import com.renretix.wallet.domain.entities.Card
import com.renretix.wallet.domain.entities.TopUpConfirmationData
import com.renretix.wallet.infrastructure.services.RequestState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** The top-up's rules the wallet rests on: the card it charges and the amounts the country takes. */
@RunWith(RobolectricTestRunner::class)
class WalletRulesTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    @Test
    fun aTopUpChargesTheCardChosenForAnAmountTheCountryTakesAndCreditsTheBrandsPromotion() {
        homeAt().logIn()
        val movements = account.store.wallet().getAsJsonArray("users").map { it.asJsonObject }
            .single { it.get("userId").asLong == 424242L && it.get("country").asString == "UY" }.getAsJsonArray("movements")
        val before = synchronized(movements) { movements.toList() }
        fun added() = synchronized(movements) { movements.filter { it !in before }.map { it as JsonObject } }
        try {
            val model = KoinJavaComponent.get(TopUpViewModel::class.java)
            val states = ArrayList<RequestState?>()
            model.confirmTopUp.observeForever { states.add(it) }
            val method = Gson().fromJson("""{"id": 12, "uiType": "SPREEDLY", "online": true, "paymentProvider": "SPREEDLY"}""", PaymentMethod::class.java)
            val visa = Card(id = 9101L, suffix = "1111", cardBrand = "VISA", providerId = "vault-ana-visa", bin = "411111", provider = "SPREEDLY", cvv = "123")
            // A card the user added on the way, whose number the vault never stored.
            val mastercard = CreditCard().apply { suffix = "4444"; bin = "555555"; cardType = "MASTERCARD" }
            fun confirmed(card: Card, amount: Float): RequestState? {
                states.clear()
                model.confirmTopUp(TopUpConfirmationData(card, mastercard, method, amount))
                idleUntil { states.lastOrNull().let { it == RequestState.Loaded || it == RequestState.Error } }
                return states.last()
            }

            // Below the country's smallest top-up: refused, nothing credited.
            assertEquals(RequestState.Error, confirmed(visa, 50f))
            assertEquals(emptyList<JsonObject>(), added())

            // The saved Visa is charged, not the card added with other digits: the top-up and Visa's 10% come in.
            assertEquals(RequestState.Loaded, confirmed(visa, 1000f))
            assertEquals(listOf("TOP_UP" to 1000.0, "CASHBACK" to 100.0), added().map { it.get("type").asString to it.get("amount").asDouble })

            // The chosen card is the one just added (same digits): its own number goes to the vault, which refuses it.
            assertEquals(RequestState.Error, confirmed(visa.copy(suffix = "4444", providerId = ""), 1000f))
            assertEquals(2, added().size)
        } finally {
            synchronized(movements) { added().forEach { movements.remove(it) } }
        }
    }

    @Test
    fun theHomesCardOfAnOrderUnderWayPaidByQrOpensTheScannerWhichConfirmsTheDeliveryWithTheRidersCode() {
        // Lucía's seeded order at the pizzería is paid by QR on delivery.
        val home = homeAt().logIn("lucia@test.example", "secret123").get()
        assertTrue(idleUntil { home.window.decorView.findViewById<View>(R.id.clickable_view_qr_pay)?.isShown == true })
        home.window.decorView.findViewById<View>(R.id.clickable_view_qr_pay).performClick()
        val scanner = opened(QrScannerActivity::class.java).get()
        assertEquals(880020L, scanner.intent.getLongExtra("ORDER_ID_EXTRA", 0))
        // Its start is tracked with the screen it came from and the QR screen's type.
        val origin = scanner.intent.getStringExtra("ORIGIN_EXTRA")
        fun initiated() = FirebaseAnalytics.getInstance(scanner).loggedEvents.lastOrNull { it.first == "wallet_qr_scanner_initiated" }?.second
        assertTrue(idleUntil { initiated() != null })
        assertEquals(origin, initiated()!!.get("screenName")?.toString())
        assertEquals("QR", initiated()!!.get("screenType")?.toString())
        // Its bar reads the title of the QR payment's screens.
        assertEquals("Pay with QR", scanner.supportActionBar?.title)
        // The scanner opens the camera, which reads the code of the order that the rider shows.
        val order = account.store.orders().single { it.get("id").asLong == 880020L }
        val camera = shadowOf(scanner).nextStartedActivityForResult
        try {
            shadowOf(scanner).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", order.get("qrSecret").asString))
            opened(SuccessCongratsActivity::class.java)
            assertTrue(synchronized(order) { order.has("deliveryConfirmed") })
            // The success's tracking asks for the order (its shop and amount).
            assertTrue(idleUntil { com.renretix.location.SharedBackend.requests().any { Regex("GET \\S*/orders/880020(\\?|$)").containsMatchIn(it) } })
        } finally {
            synchronized(order) { order.remove("deliveryConfirmed") }
        }
    }
}
