/*
 * Runs a logged-in user's payment flows end to end against the AccountApp backend. Most tests
 * build a checkout for a large Muzzarella and open the payment methods from its payment row, as
 * the user does. They then pick cash, a saved card, the wallet balance, a new card, the WebPayVH
 * row, a tip or a donation. Assertions read the backend store's carts, cards, orders and wallet
 * movements inside synchronized blocks on those objects. Tests that add cards, movements or orders
 * undo it in finally, and cart() skips carts recorded in earlier.
 */
package com.renretix.paymentmethods

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.activities.payment.PaymentGatewayActivity
import com.renretix.activities.dialogs.DeleteCreditCardDialog
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationActivity
import com.renretix.checkout.view.activities.CheckOutActivity
import com.renretix.checkout.cardform.CardFormActivity
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.donation.view.activities.MakeDonationActivity
import com.renretix.funwithflags.Features
import com.renretix.paymentmethods.paymentmethodlist.viewholders.WebPayVH
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldActivity
import com.renretix.paymentui.view.activities.PaymentChooserActivity
import com.renretix.routing.checkoutOfALargeMuzzarella
import com.renretix.routing.idleUntil
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.savedCardChosen
import com.renretix.routing.tapText
import com.renretix.routing.withText
import com.renretix.tips.view.activities.CustomTipActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.opened
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import com.renretix.useraccount.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import android.webkit.WebView
import java.net.URL

/** Paying the order: the payment method chosen from the checkout's payment row, as the logged-in user does. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    companion object {
        /**
         * One backend serves every test in the class, which is why tests remove what they add to
         * its store and cart() leaves earlier carts aside.
         */
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    /**
     * The per-test rule gives the store the assertions read and withFlags for switching feature
     * flags.
     */
    @get:Rule val account = AccountApp()

    /**
     * Lazily yields the root and then each descendant depth-first, parents before children; a view
     * that is not a ViewGroup yields only itself.
     */
    private fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The list laid out on a screen of the given height, as the device draws it. */
    private fun RecyclerView.laidOut(height: Int) = apply {
        // Both specs are EXACTLY, 1000 px wide and height tall, so rows are bound only as far as
        // they fit: laidOut(1) binds little beyond the row at the scroll position, while
        // laidOut(3000) binds a short list whole.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        // Layout after measure is the step that places the rows, so holders exist for
        // findViewHolderForAdapterPosition.
        layout(0, 0, 1000, height)
    }

    /** The carts there were before this test's, which the test leaves aside. */
    private val earlier = HashSet<String>()

    /** The cart this test's user filled, as the backend keeps it. */
    private fun cart() = account.store.carts().filterKeys { it !in earlier }.values.single()

    /** The checkout of a large Muzzarella of the pizzeria, from the home of the logged-in user. */
    private fun checkout(): ActivityController<CheckOutActivity> {
        // Recorded before logging in and filling the cart, so the cart this test creates is the
        // only one cart() does not skip; a HashSet takes the same keys twice without harm.
        earlier.addAll(account.store.carts().keys)
        return homeAt().logIn().checkoutOfALargeMuzzarella()
    }

    /** Scrolls the checkout's rows up from the last one to the row with the title, as the user does. */
    private fun Activity.checkoutRow(title: String): View {
        val rows = findViewById<RecyclerView>(R.id.checkout_recycler)
        // Walks from the last adapter position to the first, scrolling each into place and laying
        // the list out 1 px tall so that position's row gets bound; a position still without a
        // holder is skipped.
        for (position in rows.adapter!!.itemCount - 1 downTo 0) {
            rows.scrollToPosition(position)
            val row = rows.laidOut(1).findViewHolderForAdapterPosition(position)?.itemView ?: continue
            // texts gives the row's strings, and the row matches when one of them equals the title
            // exactly.
            if (texts(row).contains(title)) return row
        }
        // Reached only when no bound row, over the whole walk, showed the title.
        throw AssertionError("no $title row on the checkout")
    }

    /** Taps the checkout's row with the title. */
    private fun Activity.tapCheckoutRow(title: String) {
        // first throws NoSuchElementException if nothing in the row has a click listener; settle
        // then lets whatever the click starts come up.
        views(checkoutRow(title)).first { it.hasOnClickListeners() }.performClick()
        settle()
    }

    /** The payment methods opened from the checkout's payment row, the wallet's balance turned off: it goes with online payments only, so the user turns it off to pay with a card, cash or WebPay. */
    private fun methodsWithoutBalance(checkout: ActivityController<CheckOutActivity>): Pair<ActivityController<PaymentMethodsActivity>, RecyclerView> {
        checkout.get().tapCheckoutRow("Payment method")
        // opened returns the controller of the PaymentMethodsActivity that the row's click
        // started.
        val methods = opened(PaymentMethodsActivity::class.java)
        // Laid out again after the switch is tapped, because turning the balance off changes the
        // list's rows.
        val list = methods.get().findViewById<RecyclerView>(R.id.rvPaymentMethods).laidOut(3000)
        methods.get().tap(R.id.pmSwitch)
        return methods to list.laidOut(3000)
    }

    /** The checkout paid with the saved card, its security code typed, as the user chooses it from the payment row. */
    private fun checkoutPaidByCard(): ActivityController<CheckOutActivity> {
        val checkout = checkout()
        val (methods, _) = methodsWithoutBalance(checkout)
        // After the saved card is chosen, checkout.receive passes the finished methods screen back
        // to the checkout, the way these tests hand any screen's result to its opener.
        methods.savedCardChosen()
        checkout.receive(methods.get())
        return checkout
    }

    /** Places the order from the checkout: the order the backend made of it. */
    private fun placeOrder(checkout: ActivityController<CheckOutActivity>, ordersBefore: List<JsonObject>): JsonObject {
        // Gives every MediaPlayer media info of 1000 ms, since Robolectric's MediaPlayer shadow
        // refuses data sources it has no media info for.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        checkout.get().tap(R.id.button_confirm_order)
        opened(OrderStatusConfirmationActivity::class.java)
        // The new order is the one absent from ordersBefore; single fails if placing made none or
        // several.
        return account.store.orders().single { it !in ordersBefore }
    }

    /**
     * Cash needs an amount that covers the $510 order: $100 is refused and the screen stays open,
     * $1000 is taken, and the cart ends with payment method 1 and amount 1000.
     */
    @Test
    fun cashChosenFromTheCheckoutTakesAnAmountThatCoversTheOrder() {
        // The user turns the balance off, chooses cash and enters the amount.
        val (methods, list) = methodsWithoutBalance(checkout())
        // "1111" is the saved card's last digits and "Efectivo" the cash row; both must be listed
        // once the balance is off.
        assertTrue(texts(list).containsAll(listOf("1111", "Efectivo")))
        methods.get().tapText("Efectivo")
        // Laid out again because choosing cash must bring up the amount row that the next tap
        // looks for.
        list.laidOut(3000)
        methods.get().tapText("Enter the amount you will pay with")
        val amount = opened(PaymentMethodRequiredFieldActivity::class.java).get()
        // texts must hold this exact string, its trailing space included.
        assertTrue(texts(amount.window.decorView).contains("Your order comes to $510 "))

        amount.type(R.id.labeledEditText, "100")
        amount.tap(R.id.btnAccept)
        // 100 is below 510, so the error must show and the screen stay open.
        assertTrue(texts(amount.window.decorView).contains("The amount is not enough to pay the order"))
        assertFalse(amount.isFinishing)

        amount.type(R.id.labeledEditText, "1000")
        amount.tap(R.id.btnAccept)
        // 1000 covers 510, so the screen finishes and methods.receive passes its result back to
        // the list.
        assertTrue(amount.isFinishing)
        methods.receive(amount)
        assertTrue(texts(list.laidOut(3000)).contains("Paying with $1000 "))
        methods.get().tap(R.id.btnApply)
        assertTrue(methods.get().isFinishing)
        val cart = cart()
        synchronized(cart) {
            // 1 is the payment method cash must store; the amount is read back as a double.
            assertEquals(1L, cart.get("paymentMethod").asLong)
            assertEquals(1000.0, cart.get("paymentAmount").asDouble, 0.0)
        }
    }

    /**
     * With the switch left as the screen opens it, tapping the saved card opens the security-code
     * screen: "12" is refused, "123" taken, and the cart stores method 12.
     */
    @Test
    fun aSavedCardChosenFromTheCheckoutAsksItsSecurityCodeFirst() {
        checkout().get().tapCheckoutRow("Payment method")
        val methods = opened(PaymentMethodsActivity::class.java)
        methods.get().findViewById<RecyclerView>(R.id.rvPaymentMethods).laidOut(3000)
        methods.get().tapText("1111")
        val code = opened(PaymentMethodRequiredFieldActivity::class.java).get()
        assertTrue(texts(code.window.decorView).contains("Enter the security code to use this card"))

        code.type(R.id.labeledEditText, "12")
        code.tap(R.id.btnAccept)
        assertTrue(texts(code.window.decorView).contains("Invalid security code"))
        assertFalse(code.isFinishing)

        code.type(R.id.labeledEditText, "123")
        code.tap(R.id.btnAccept)
        assertTrue(code.isFinishing)
        methods.receive(code)
        methods.get().tap(R.id.btnApply)
        assertTrue(methods.get().isFinishing)
        val cart = cart()
        // 12 is also the paymentMethod id carried by the expired card built in the next test.
        synchronized(cart) { assertEquals(12L, cart.get("paymentMethod").asLong) }
    }

    @Test
    fun anExpiredSavedCardIsListedButTappingItDoesNotChooseIt() {
        // Besides the Visa, the user keeps a Mastercard that expired in January 2020.
        val expired = JsonParser.parseString("""{"userId": 424242, "id": 9102, "cardName": "Mastercard", "cardType": "MASTERCARD",
            "cardOperationType": "credit", "bin": "510510", "suffix": "5100", "expiration": "01/20", "providerCardId": "vault-ana-master",
            "provider": "SPREEDLY", "image": "pay-mastercard-and.png", "requiresSecurityCode": true, "paymentMethod": {"id": 12, "uiType": "SPREEDLY"},
            "dateCreated": "2019-01-01T12:00:00Z", "lastUsed": "2020-01-01T12:00:00Z"}""").asJsonObject
        // Added under the list's lock and removed in finally, so other tests see only the original
        // cards.
        val cards = account.store.cards()
        synchronized(cards) { cards.add(expired) }
        try {
            checkout().get().tapCheckoutRow("Payment method")
            val methods = opened(PaymentMethodsActivity::class.java)
            val list = methods.get().findViewById<RecyclerView>(R.id.rvPaymentMethods).laidOut(3000)
            assertTrue(texts(list).containsAll(listOf("1111", "5100")))
            // Tapping the expired card must neither check its radio button nor start the
            // security-code screen that a valid card opens.
            methods.get().tapText("5100")
            // The list is laid out again so the "5100" row reflects the tap; single fails if that
            // card appears in no row or in several.
            val row = (0 until list.laidOut(3000).childCount).map { list.getChildAt(it) }.single { texts(it).contains("5100") }
            assertFalse(row.findViewById<RadioButton>(R.id.rbDeliverySelected).isChecked)
            // Drains every recorded start; none may be PaymentMethodRequiredFieldActivity.
            val started = generateSequence { shadowOf(methods.get().application).nextStartedActivity }.toList()
            assertTrue(started.none { it.component?.className == PaymentMethodRequiredFieldActivity::class.java.name })
        } finally {
            synchronized(cards) { cards.remove(expired) }
        }
    }

    /**
     * withFlags sets the enabled property of AB_AND_CHECKOUT_DEFAULT_CARD for the block; with
     * nothing chosen yet, the "1111" card's radio button must be checked as the list opens.
     */
    @Test
    fun withTheDefaultCardOnTheSavedCardComesChosenWhenNothingIsChosenYet() = account.withFlags(
        Features.AB_AND_CHECKOUT_DEFAULT_CARD.value to { addProperty("enabled", true) }
    ) {
        checkout().get().tapCheckoutRow("Payment method")
        val methods = opened(PaymentMethodsActivity::class.java)
        val list = methods.get().findViewById<RecyclerView>(R.id.rvPaymentMethods).laidOut(3000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("1111") }
        assertTrue(row.findViewById<RadioButton>(R.id.rbDeliverySelected).isChecked)
    }

    /**
     * A top-up of 1000 in user 424242's UY wallet covers the $510 order; the placed order must
     * carry 510 as walletAmount, and the store must gain a 510 DEBIT movement holding the order's
     * id.
     */
    @Test
    fun theWalletBalancePaysTheOrderAndTheBackendTakesItFromTheWallet() {
        // The user's wallet holds more than the order after a top-up of $1000.
        val wallet = account.store.wallet().getAsJsonArray("users").map { it.asJsonObject }
            .single { it.get("userId").asLong == 424242L && it.get("country").asString == "UY" }
        // The wallet's movements array is changed and read only under its own lock.
        val movements = wallet.getAsJsonArray("movements")
        val topUp = JsonObject().apply {
            addProperty("entryType", "CREDIT")
            addProperty("type", "TOP_UP")
            addProperty("description", "Carga de saldo")
            addProperty("currency", "UYU")
            addProperty("amount", 1000)
            // Stored as now() divided by 1000: for example 1700000000000 gives 1700000000.
            addProperty("timestamp", account.store.now() / 1000)
            addProperty("partnerId", "")
        }
        synchronized(movements) { movements.add(topUp) }
        // A copy taken before the checkout: any order absent from it later was placed by this
        // test.
        val ordersBefore = account.store.orders().toList()
        try {
            val checkout = checkout()
            checkout.get().tapCheckoutRow("Payment method")
            val methods = opened(PaymentMethodsActivity::class.java)
            methods.get().findViewById<RecyclerView>(R.id.rvPaymentMethods).laidOut(3000)
            // The balance is on by default and covers the order: the user applies it as it is.
            methods.get().tap(R.id.btnApply)
            assertTrue(methods.get().isFinishing)
            synchronized(cart()) { assertEquals(true, cart().get("useWalletBalance").asBoolean) }
            checkout.receive(methods.get())

            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
            checkout.get().tap(R.id.button_confirm_order)
            opened(OrderStatusConfirmationActivity::class.java)
            val order = account.store.orders().single { it !in ordersBefore }
            assertEquals(510.0, order.get("walletAmount").asDouble, 0.0)
            // Finds the movement whose orderId is the new order's id; ?. skips movements without
            // an orderId, such as the top-up, and single fails on none or several.
            val debit = synchronized(movements) { movements.map { it.asJsonObject }.single { it.get("orderId")?.asLong == order.get("id").asLong } }
            assertEquals("DEBIT", debit.get("entryType").asString)
            assertEquals(510.0, debit.get("amount").asDouble, 0.0)
        } finally {
            // Cleanup runs even after a failed assertion: it removes the top-up, every movement
            // tied to an order placed here, and those orders.
            val placed = account.store.orders().filter { it !in ordersBefore }
            synchronized(movements) {
                movements.remove(topUp)
                // Filtered into a new list first, so the array is not changed while it is being
                // iterated.
                movements.filter { m -> placed.any { it.get("id").asLong == m.asJsonObject.get("orderId")?.asLong } }.forEach { movements.remove(it) }
            }
            account.store.orders().removeAll(placed)
        }
    }

    @Test
    fun aSavedCardDeletedFromThePaymentChooserLeavesTheListAndTheUsersCards() {
        val cards = account.store.cards()
        // Kept so that finally can put card 9101 back if the deletion went through.
        val saved = synchronized(cards) { cards.map { it.asJsonObject }.single { it.get("id").asLong == 9101L } }
        try {
            checkout().get().tapCheckoutRow("Payment method")
            val methods = opened(PaymentMethodsActivity::class.java)
            val list = methods.get().findViewById<RecyclerView>(R.id.rvPaymentMethods).laidOut(3000)
            val row = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("1111") }
            // The delete button must bring up DeleteCreditCardDialog; settle lets the fragment
            // attach before it is found by its tag.
            row.findViewById<View>(R.id.btnDeleteCreditCard).performClick()
            settle()
            val dialog = methods.get().supportFragmentManager.findFragmentByTag(DeleteCreditCardDialog.TAG)!!
            assertTrue(texts(dialog.requireView()).contains("Do you want to delete this card?"))
            // Accepting must remove card 9101 from the store and its "1111" row from the list.
            dialog.requireView().findViewById<View>(R.id.buttonAceptarCartDeleting).performClick()
            settle()
            assertTrue(synchronized(cards) { cards.none { it.asJsonObject.get("id").asLong == 9101L } })
            assertFalse(texts(list.laidOut(3000)).contains("1111"))
        } finally {
            // Adds the card back only when it is gone, so a deletion that failed leaves no
            // duplicate.
            synchronized(cards) { if (cards.none { it.asJsonObject.get("id").asLong == 9101L }) cards.add(saved) }
        }
    }

    @Test
    fun aSavedCardWhoseExpirationHasNoSeparatorLeavesTheOtherCardsListed() {
        // The user's second card, as the backend keeps it, came with its expiration as "1230".
        val cards = account.store.cards()
        // deepCopy leaves the stored card untouched; the copy gets id 9102, last digits "4444" and
        // "1230" as an expiration without a slash.
        val second = synchronized(cards) { cards.map { it.asJsonObject }.single { it.get("id").asLong == 9101L } }.deepCopy().apply {
            addProperty("id", 9102L)
            addProperty("suffix", "4444")
            addProperty("expiration", "1230")
        }
        synchronized(cards) { cards.add(second) }
        try {
            val (_, list) = methodsWithoutBalance(checkout())
            // The first card must still be listed despite the second card's expiration.
            assertTrue(texts(list).contains("1111"))
        } finally {
            synchronized(cards) { cards.remove(second) }
        }
    }

    /** The card form, from the payment methods' new-card row and the chooser's credit card: the chooser and the form. */
    private fun cardForm(list: RecyclerView): Pair<ActivityController<PaymentChooserActivity>, Activity> {
        (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.textViewHeaderPaymentMethodOnlineCreditCard) != null }.performClick()
        settle()
        // The click on the online credit card header row must start PaymentChooserActivity, whose
        // "Tarjeta de crédito" entry then starts CardFormActivity.
        val chooser = opened(PaymentChooserActivity::class.java)
        chooser.get().tapText("Tarjeta de crédito")
        val form = opened(CardFormActivity::class.java).get()
        // The form's fields appear only once it has loaded, so the helper waits for the holder
        // name field.
        assertTrue(idleUntil { form.findViewById<View>(R.id.holderNameTextField) != null })
        return chooser to form
    }

    /**
     * Types the card's number, expiry, code and name on the card form the chooser opened and accepts it; the
     * chooser closes with it and the payment methods show the card's last digits.
     */
    private fun addCard(form: Activity, number: String, chooser: ActivityController<PaymentChooserActivity>,
                        methods: ActivityController<PaymentMethodsActivity>, list: RecyclerView) {
        // All four fields are typed before the accept button is expected to turn on.
        form.type(R.id.cardNumberTextField, number)
        form.type(R.id.expirationTextField, "12/30")
        form.type(R.id.securityCodeTextField, "123")
        form.type(R.id.holderNameTextField, "Ana Test")
        assertTrue(idleUntil { form.findViewById<View>(R.id.buttonAcceptOnlinePayment).isEnabled })
        form.tap(R.id.buttonAcceptOnlinePayment)
        assertTrue(idleUntil { form.isFinishing })
        // The form's result goes back to the chooser, which must then finish on its own.
        chooser.receive(form)
        assertTrue(chooser.get().isFinishing)
        // Pausing and resuming the methods screen must bring the new card into the list, shown by
        // its last four digits, for example "4444" for "5555 5555 5555 4444".
        methods.pause().resume()
        assertTrue(idleUntil { texts(list.laidOut(3000)).contains(number.takeLast(4)) })
    }

    @Test
    fun aCardAddedOnTheCardFormFromThePaymentChooserIsTheOneChosen() {
        checkout().get().tapCheckoutRow("Payment method")
        val methods = opened(PaymentMethodsActivity::class.java)
        val list = methods.get().findViewById<RecyclerView>(R.id.rvPaymentMethods).laidOut(3000)
        val (chooser, form) = cardForm(list)

        // A number of no brand the shop takes is refused first, then the user types a Mastercard with its expiry, code and name.
        form.type(R.id.cardNumberTextField, "9999 9999 9999 9995")
        // The "9999" number must be refused with a message; addCard then types the accepted number
        // over it.
        assertTrue(idleUntil { texts(form.window.decorView).contains("The card number is not valid") })
        addCard(form, "5555 5555 5555 4444", chooser, methods, list)
        // The added card must set the cart's payment method to 12, the same id the saved cards
        // carry.
        synchronized(cart()) { assertEquals(12L, cart().get("paymentMethod").asLong) }
    }

    @Test
    fun thePlusCardFormWithNoShopChosenTellsAnEmptyNumber() {
        val home = homeAt().logIn()
        // Clears the selected shop so that the form opens with no shop chosen.
        KoinJavaComponent.get(CheckoutStateRepository::class.java).setSelectedShop(null)
        val form = Robolectric.buildActivity(CardFormActivity::class.java, CardFormActivity.getIntent(home.get(), null, true)).setup().get()
        assertTrue(idleUntil { form.findViewById<View>(R.id.holderNameTextField) != null })
        // Moving focus from the empty number field to the expiry field is what must make the form
        // show "Enter the card number".
        form.findViewById<View>(R.id.cardNumberTextField).requestFocus()
        form.findViewById<View>(R.id.expirationTextField).requestFocus()
        settle()
        assertTrue(texts(form.window.decorView).contains("Enter the card number"))
    }

    @Test
    fun aNewCardTheVaultRefusesAtPlaceOrderIsShownAsRefused() {
        val ordersBefore = account.store.orders().toList()
        val checkout = checkout()
        val (methods, list) = methodsWithoutBalance(checkout)
        val (chooser, form) = cardForm(list)
        // A Visa number with a wrong check digit: the form takes it, the card vault refuses it when the order is placed.
        addCard(form, "4111 1111 1111 1112", chooser, methods, list)
        methods.get().tap(R.id.btnApply)
        // The methods result goes back to the checkout before the order is placed.
        checkout.receive(methods.get())

        checkout.get().tap(R.id.button_confirm_order)
        // The refusal is the fragment tagged "130"; the test waits until the place-order answer
        // has added it.
        assertTrue(idleUntil { checkout.get().supportFragmentManager.findFragmentByTag("130") != null })
        val refusal = checkout.get().supportFragmentManager.findFragmentByTag("130")!!
        assertTrue(texts(refusal.requireView()).contains("The payment was not authorised"))
        // A refused payment may create no order: the store's orders must equal the copy taken at
        // the start.
        assertEquals(ordersBefore, account.store.orders().toList())
    }

    @Test
    fun aTipChosenOnTheCheckoutGoesWithTheOrderPaidByCard() {
        val ordersBefore = account.store.orders().toList()
        try {
            val checkout = checkoutPaidByCard()
            val tips = checkout.get().checkoutRow("Leave a tip for your rider")
            // The tips row must offer $30, $50 and $80 and an "Other" choice.
            assertTrue(texts(tips).containsAll(listOf("$30", "$50", "$80", "Other")))
            tips.withText("$50")!!.performClick()
            settle()
            val tip = placeOrder(checkout, ordersBefore).getAsJsonObject("tip")
            // The placed order must carry this tip configuration id and the chosen 50.
            assertEquals("tips-uy-online", tip.get("configurationId").asString)
            assertEquals(50.0, tip.get("amount").asDouble, 0.0)
        } finally {
            // Removes the orders this test placed, whatever the outcome.
            account.store.orders().removeAll(account.store.orders().filter { it !in ordersBefore })
        }
    }

    @Test
    fun aCustomTipTypedOnItsScreenGoesWithTheOrderInsteadOfTheOneOffered() {
        val ordersBefore = account.store.orders().toList()
        try {
            val checkout = checkoutPaidByCard()
            // $30 is chosen first, so the test can show that the custom amount replaces an offered
            // one.
            checkout.get().checkoutRow("Leave a tip for your rider").withText("$30")!!.performClick()
            settle()
            checkout.get().checkoutRow("Leave a tip for your rider").withText("Other")!!.performClick()
            settle()
            val custom = opened(CustomTipActivity::class.java).get()
            // Above the largest tip the button stays off; within it the amount is taken.
            custom.type(R.id.labeledEditText, "301")
            settle()
            assertFalse(custom.findViewById<View>(R.id.buttonAccept).isEnabled)
            custom.type(R.id.labeledEditText, "120")
            settle()
            custom.tap(R.id.buttonAccept)
            assertTrue(custom.isFinishing)
            // Pausing and resuming the checkout must make its tip row show the typed amount,
            // "$120".
            checkout.pause().resume()
            settle()
            assertTrue(texts(checkout.get().checkoutRow("Leave a tip for your rider")).contains("$120"))
            // The placed order must carry 120, not the $30 chosen before.
            assertEquals(120.0, placeOrder(checkout, ordersBefore).getAsJsonObject("tip").get("amount").asDouble, 0.0)
        } finally {
            account.store.orders().removeAll(account.store.orders().filter { it !in ordersBefore })
        }
    }

    @Test
    fun aDonationChosenOnTheCheckoutGoesWithTheOrderPaidByCard() {
        val ordersBefore = account.store.orders().toList()
        try {
            val checkout = checkoutPaidByCard()
            // The checkout draws its rows on the screen: the donation row asks for the country's campaign.
            checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler).laidOut(3000)
            settle()
            checkout.get().tapCheckoutRow("Donate a meal with your order")
            val donation = opened(MakeDonationActivity::class.java).get()
            assertTrue(texts(donation.window.decorView).containsAll(listOf("Make a donation", "Add donation")))
            // Laid out so that the donation amounts are bound and tapText can find "$40".
            donation.findViewById<RecyclerView>(R.id.donations_list).laidOut(3000)
            donation.tapText("$40")
            donation.tap(R.id.add_donation)
            assertTrue(donation.isFinishing)
            // After the donation screen finishes, the checkout is paused, resumed and laid out
            // again before its donation row is read.
            checkout.pause().resume()
            checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler).laidOut(3000)
            settle()
            // Once donated, the row's title reads "You are donating $40", and the row also shows
            // the thank-you line.
            assertTrue(texts(checkout.get().checkoutRow("You are donating $40")).contains("Thank you for your donation!"))
            val order = placeOrder(checkout, ordersBefore)
            // Read under the order's lock, as the other store objects are.
            val given = synchronized(order) { order.getAsJsonObject("donation") }
            assertEquals("campaign-uy-meals", given.get("campaignId").asString)
            assertEquals(40.0, given.get("amount").asDouble, 0.0)
        } finally {
            account.store.orders().removeAll(account.store.orders().filter { it !in ordersBefore })
        }
    }

    @Test
    fun webPayChosenOnTheChooserOpensTheGatewayPageTheBackendGaveAtPlaceOrder() {
        val checkout = checkout()
        // With the balance off, the user taps WebPay's row (its logo).
        val (methods, list) = methodsWithoutBalance(checkout)
        // Looks through every adapter position for a bound holder of type WebPayVH; single fails
        // if that row is unbound or appears twice.
        val webPay = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }.single { it is WebPayVH }
        webPay.itemView.performClick()
        settle()
        methods.get().tap(R.id.btnApply)
        checkout.receive(methods.get())
        // 119 is the payment method id that choosing that row must store in the cart.
        synchronized(cart()) { assertEquals(119L, cart().get("paymentMethod").asLong) }

        checkout.get().tap(R.id.button_confirm_order)
        val gateway = opened(PaymentGatewayActivity::class.java).get()
        // lastLoadedUrl is the page the gateway's WebView was last asked to load, as the WebView
        // shadow records it.
        val page = shadowOf(gateway.findViewById<WebView>(R.id.webViewGatewayCreditCard)).lastLoadedUrl
        // The page's frame takes the screen under its bar (the host's WebView itself measures nothing).
        val frame = gateway.findViewById<WebView>(R.id.webViewGatewayCreditCard).parent as View
        // The height is the failure message, so a failure shows the measured value; it must exceed
        // half the window, for example more than 960 on a 1920 px decor view.
        assertTrue("${frame.height}", frame.height > gateway.window.decorView.height / 2)
        // The backend's page of the transaction it began for this cart, which sends its token on to the payment.
        assertTrue(page, page.startsWith("http://127.0.0.1:") && "/payments/webpay/gateway?token=" in page)
        // Fetches the page from the local backend; its HTML must contain the "$ 510.0" total and
        // the /payments/webpay/pay path.
        val html = URL(page).readText()
        assertTrue(html, "$ 510.0" in html && "/payments/webpay/pay" in html)
    }
}
