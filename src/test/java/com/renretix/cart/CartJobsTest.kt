package com.renretix.cart

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.renretix.R
import com.renretix.activities.CartActivity
import android.widget.EditText
import com.renretix.addresses.create.AddressFormActivity
import com.renretix.location_flows.view.activities.UserAddressesActivity
import com.renretix.checkout.view.customviews.dialogs.PhoneDialog
import com.renretix.checkout.view.customviews.DocumentDialog
import com.renretix.activities.ProductDetailActivity
import com.renretix.activities.billing.BillingActivity
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationActivity
import com.renretix.orderstatus.view.activities.OrderStatusActivity
import com.renretix.checkout.view.activities.CheckOutActivity
import com.renretix.checkout.view.customviews.dialogs.DeliveryTimeDialog
import com.renretix.checkout.view.customviews.dialogs.DeliveryTypeDialog
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import android.widget.ListView
import com.renretix.detail.views.cell.productlist.ProductListView
import com.renretix.location.checkout.DropOffNotesActivity
import com.renretix.paymentmethods.PaymentMethodsActivity
import com.renretix.routing.choose
import com.renretix.routing.chooseCash
import com.renretix.routing.pizzeriaMenu
import com.renretix.routing.homeAt
import com.renretix.location.SharedBackend
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.routing.paymentChooserOfALargeMuzzarella
import com.renretix.routing.tapText
import com.renretix.routing.touch
import com.renretix.routing.withText
import com.renretix.routing.savedOnTheMap
import com.renretix.shopdetail.ShopDetailActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.aUser
import com.renretix.useraccount.opened
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import com.renretix.useraccount.type
import com.renretix.baseui.components.views.edittext.LabeledEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/** The cart and the checkout, from the app's start: the place chosen, the user logged in, a shop tapped on the home. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    private fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The carts there were before this test's, which the test leaves aside. */
    private val earlier = HashSet<String>()

    /** The carts this test's user started, as the backend keeps them. */
    private fun carts() = account.store.carts().filterKeys { it !in earlier }.values

    /** The products in the user's cart on the backend, by product id. */
    private fun cartProducts(): List<Long> = carts()
        .flatMap { cart -> synchronized(cart) { cart.getAsJsonArray("items").map { (it as JsonObject).get("product").asLong } } }

    /** The texts of the checkout's rows, each laid out as the user scrolls to it. */
    private fun rows(checkout: Activity): List<String> {
        val list = checkout.findViewById<RecyclerView>(R.id.checkout_recycler)
        return (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            list.measure(0, 0)
            list.layout(0, 0, 1000, 3000)
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) } ?: emptyList()
        }
    }

    /** Taps the row of the list that shows the text, scrolled to as the user scrolls the list. */
    private fun RecyclerView.tapRow(text: String) {
        for (position in 0 until adapter!!.itemCount) {
            scrollToPosition(position)
            measure(0, 0)
            layout(0, 0, 1000, 3000)
            val row = findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (!texts(row).contains(text)) continue
            var view: View? = ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            view!!.performClick()
            settle()
            return
        }
        throw AssertionError("\"$text\" is not on the list")
    }

    /** The pizzeria's menu, opened from the home of the logged-in user. */
    private fun menu(): ActivityController<ShopDetailActivity> {
        earlier.addAll(account.store.carts().keys)
        return homeAt().logIn().pizzeriaMenu()
    }

    /** The menu's row of the product, scrolled to as the user scrolls the menu. */
    private fun Activity.productRow(name: String): View {
        val menu = findViewById<RecyclerView>(R.id.recyclerViewMenu)
        for (position in 0 until menu.adapter!!.itemCount) {
            menu.scrollToPosition(position)
            menu.measure(0, 0)
            menu.layout(0, 0, 1000, 3000)
            val row = menu.findViewHolderForAdapterPosition(position)?.itemView
            // Once in the cart, the name leaves room for the quantity badge before it.
            if (row is ProductListView && texts(row).any { it.trim() == name }) return row.also { settle() }
        }
        throw AssertionError("$name is not on the menu")
    }

    /** Cash chosen on the payment chooser: the checkout opens. */
    private fun PaymentMethodsActivity.cash(): ActivityController<CheckOutActivity> {
        chooseCash()
        return opened(CheckOutActivity::class.java)
    }

    @Test
    fun productsAddedFromTheirDetailAndWithOneClickAreInTheCartAndTheOrderIsPlacedPayingCash() {
        val menu = menu()
        menu.get().tapText("Muzzarella")
        val product = opened(ProductDetailActivity::class.java).get()
        product.choose("Tamaño", "Grande (+$120)")
        product.tap(R.id.button_Product_Detail_Add_To_Cart)
        assertEquals(listOf(70001L), cartProducts())
        assertTrue(product.isFinishing)
        // The add-to-cart event names the shop's main cuisine.
        assertEquals("Pizzas", FirebaseAnalytics.getInstance(product).loggedEvents.last { it.first == "ADD_TO_CART" }.second.getString("cuisineMain"))
        menu.receive(product)

        // The empanada has no options: its row's Add puts it straight in the cart.
        views(menu.get().productRow("Empanada de carne")).filterIsInstance<Button>().single().performClick()
        settle()
        assertEquals(listOf(70001L, 70003L), cartProducts())
        menu.get().tap(R.id.buttonSeeOrder)
        val cart = opened(CartActivity::class.java).get()
        val shown = texts(cart.window.decorView)
        assertTrue(shown.containsAll(listOf("Muzzarella", "$510", "Empanada de carne", "$90", "$600", "Delivery cost: $0")))
        assertEquals(listOf("Subtotal", "$600"), texts(cart.findViewById(R.id.relativeLayoutCartTotal)))
        // The user asks for disposable cutlery: the order's notes will say so.
        cart.tap(R.id.green_switch)

        // Go to checkout: the payment chooser opens first. The balance goes with online payments only:
        // the user turns it off and chooses cash, and the checkout opens for the shop and sets the
        // user's saved address on the cart.
        cart.tap(R.id.buttonCartCheckout)
        val checkout = opened(PaymentMethodsActivity::class.java).get().cash()
        assertTrue(texts(checkout.get().window.decorView).contains("La Pizzería del Puerto"))
        assertEquals(listOf(9101L), carts().map { synchronized(it) { it.get("address").asLong } })

        // The checkout's rows: the totals and the payment method chosen; the delivery time's row is enabled
        // (its "Edit" shown) once the shop's pre-order times have loaded.
        assertTrue(idleUntil(30) { rows(checkout.get()).let { it.containsAll(listOf("Total", "$600", "Efectivo")) && listOf("Delivery time", "As soon as possible", "Edit") in it.windowed(3) } })
        // Delivery time: the shop's next pre-order slot instead of as soon as possible.
        checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler).tapRow("Delivery time")
        val slots = checkout.get().supportFragmentManager.fragments.filterIsInstance<DeliveryTimeDialog>().single()
            .requireView().findViewById<RecyclerView>(R.id.listView_ElementPicker_ItemsSingle)
        slots.measure(0, 0)
        slots.layout(0, 0, 1000, 3000)
        val slot = texts(slots.findViewHolderForAdapterPosition(1)!!.itemView).single()
        assertTrue(slot.startsWith("Between"))
        slots.tapRow(slot)
        assertTrue(idleUntil { rows(checkout.get()).contains(slot) })

        // Place order: the backend holds the order of the cart's lines, and the confirmation opens
        // with its sound (the host has no decoder: its media player is told the sound's length).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        checkout.get().tap(R.id.button_confirm_order)
        val confirmation = opened(OrderStatusConfirmationActivity::class.java).get()
        // The seeded challenge takes orders over $500 paid online: this one, paid in cash, offers no box.
        idleUntil(5) { false }
        assertTrue(confirmation.window.decorView.withText("Your surprise boxes are waiting")?.isShown != true)
        val order = account.store.orders().last()
        assertEquals(listOf(70001L, 70003L), order.getAsJsonArray("items").map { (it as JsonObject).get("product").asLong })
        assertEquals(600.0, order.get("total").asDouble, 0.0)
        assertEquals("Please send disposable cutlery", order.get("notes").asString)
        assertEquals(false, order.getAsJsonObject("deliveryDate").get("asap").asBoolean)
    }

    @Test
    fun theInvoiceDataAndTheRiderNotesEnteredAtTheCheckoutAreSavedAndShownThere() {
        val user = account.store.userByEmail("ana@test.example")
        val before = synchronized(user) { listOf("companyName", "companyNumber").associateWith { user.get(it) } }
        try {
            val checkout = homeAt().logIn().paymentChooserOfALargeMuzzarella().get().cash()

            // The shop makes invoices for companies in Uruguay: the user asks for one, fills the
            // company's data, the backend keeps it on the user and the checkout's row shows it.
            checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler).tapRow("Invoice")
            val billing = opened(BillingActivity::class.java).get()
            billing.tap(R.id.checkBoxBilling)
            billing.type(R.id.editTextCompanyName, "Acme SA")
            billing.type(R.id.editTextCompanyNumber, "21234567-8")
            checkout.pause()
            billing.tap(R.id.buttonAccept)
            assertTrue(billing.isFinishing)
            assertEquals(listOf("Acme SA", "21234567-8"), synchronized(user) { listOf(user.get("companyName").asString, user.get("companyNumber").asString) })
            checkout.resume()
            settle()
            assertTrue(rows(checkout.get()).contains("Acme SA, 21234567-8"))

            // The rider's notes of the delivery address: the row opens them, the user types new
            // ones, and once the backend saved them the row shows them.
            checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler).tapRow("Notes for the rider")
            val notes = opened(DropOffNotesActivity::class.java).get()
            notes.findViewById<LabeledEditText>(R.id.etNotesField).setText("Portón verde")
            settle()
            notes.tap(R.id.btnAccept)
            assertTrue(notes.isFinishing)
            checkout.receive(notes)
            assertTrue(rows(checkout.get()).contains("Portón verde"))
        } finally {
            synchronized(user) { before.forEach { (key, value) -> user.add(key, value) } }
        }
    }

    @Test
    fun theCheckoutShowsItsRowsAcrossTheScreen() {
        earlier.addAll(account.store.carts().keys)
        val checkout = homeAt().logIn().paymentChooserOfALargeMuzzarella().get().cash()
        // The screen lays the rows out itself, as a device draws them, not only when scrolled to by hand.
        val list = checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler)
        assertTrue(idleUntil { list.width > 0 && list.childCount > 0 })
    }

    // The rules of the faults the cart and the checkout had, each from the app's start.

    /** A one-click Add of a product without options on the menu's row. */
    private fun ActivityController<ShopDetailActivity>.oneClick(name: String) {
        views(get().productRow(name)).filterIsInstance<Button>().single().performClick()
        settle()
    }

    /** The cart's lines on the backend: product, quantity and chosen option ids. */
    private fun cartLines(): List<Triple<Long, Int, List<Long>>> = carts().flatMap { cart ->
        synchronized(cart) {
            cart.getAsJsonArray("items").map { it as JsonObject }.map { line ->
                Triple(line.get("product").asLong, line.get("quantity").asInt,
                    line.getAsJsonArray("optionGroups").flatMap { (it as JsonObject).getAsJsonArray("options").map { o -> (o as JsonObject).get("id").asLong } })
            }
        }
    }

    @Test
    fun theOneClickAddOfAProductInTheCartRaisesItsLineAndBadgeAndUnderTheMinimumTheCartSettlesAndSaysSo() {
        val menu = menu()
        menu.oneClick("Empanada de carne")
        menu.oneClick("Empanada de carne")
        assertEquals(listOf(Triple(70003L, 2, emptyList<Long>())), cartLines())
        assertTrue("2" in texts(menu.get().productRow("Empanada de carne")))

        // $180 at the pizzería's $300 minimum: the cart says the minimum and keeps Go to checkout off,
        // and asks for the shop and the country's time once, not over and over.
        menu.get().tap(R.id.buttonSeeOrder)
        val cart = opened(CartActivity::class.java).get()
        val asked = SharedBackend.requests().size
        idleUntil(3) { false }
        val again = SharedBackend.requests().drop(asked).count { it.contains("/restaurants/5001") || it.contains("/countries/1/time") }
        assertTrue("asked $again times", again <= 2)
        assertTrue(texts(cart.window.decorView).contains("Minimum order: $300"))
        val goToCheckout = cart.findViewById<View>(R.id.buttonCartCheckout)
        assertEquals(0.4f, goToCheckout.alpha, 0f)
        // A tap on it takes the user back to the shop's menu instead of the checkout.
        cart.touch(goToCheckout)
        assertTrue(cart.isFinishing)
        menu.receive(cart)
        assertFalse(menu.get().isFinishing)
    }

    @Test
    fun aLineOfTheCartChangesItsQuantityFromTheEditActionAndLeavesWithDeleteSelected() {
        val menu = menu()
        menu.get().tapText("Muzzarella")
        val product = opened(ProductDetailActivity::class.java).get()
        product.choose("Tamaño", "Grande (+$120)")
        product.tap(R.id.button_Product_Detail_Add_To_Cart)
        menu.receive(product)
        menu.get().tap(R.id.buttonSeeOrder)
        val cart = opened(CartActivity::class.java)
        val lines = cart.get().findViewById<RecyclerView>(R.id.rvCarProducts)

        // Edit, then the line: its detail opens with its options, the user adds one more and updates the order.
        cart.get().findViewById<CustomPrimaryToolbar>(R.id.cartToolbar).findViewById<View>(R.id.toolbar_action_button).performClick()
        settle()
        lines.measure(0, 0)
        lines.layout(0, 0, 1000, 3000)
        lines.getChildAt(0).performClick()
        val edit = opened(ProductDetailActivity::class.java).get()
        edit.tap(R.id.plus)
        edit.tap(R.id.button_Product_Detail_Add_To_Cart)
        cart.receive(edit)
        assertEquals(listOf(Triple(70001L, 2, listOf(8012L))), cartLines())
        assertTrue(texts(cart.get().window.decorView).containsAll(listOf("2x", "$1020")))

        // Edit, the line's box, Delete selected: the cart is empty.
        cart.get().findViewById<CustomPrimaryToolbar>(R.id.cartToolbar).findViewById<View>(R.id.toolbar_action_button).performClick()
        settle()
        lines.measure(0, 0)
        lines.layout(0, 0, 1000, 3000)
        lines.getChildAt(0).findViewById<View>(R.id.checkBoxHelperCart).performClick()
        settle()
        cart.get().tap(R.id.btnCartDeleteSelected)
        assertEquals(emptyList<Triple<Long, Int, List<Long>>>(), cartLines())
    }

    @Test
    fun aNewUserAtAPlaceTypedPaysCashAndOrdersToTheAddressTheySaveAtTheCheckout() {
        val bruno = account.aUser("bruno.cart@test.example", "secret123")
        earlier.addAll(account.store.carts().keys)
        val methods = homeAt("Rambla República del Perú 1000").logIn("bruno.cart@test.example", "secret123")
            .paymentChooserOfALargeMuzzarella().get()
        // No wallet: cash is chosen as it is.
        methods.findViewById<RecyclerView>(R.id.rvPaymentMethods).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 3000)
        }
        methods.tapText("Efectivo")
        methods.tap(R.id.btnApply)
        val checkout = opened(CheckOutActivity::class.java)
        assertTrue(idleUntil(30) { rows(checkout.get()).containsAll(listOf("Efectivo", "Delivery address", "Select")) })

        // My addresses, New address: the form saved and its point confirmed on the map.
        checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler).tapRow("Delivery address")
        val addresses = opened(UserAddressesActivity::class.java)
        addresses.get().tap(R.id.new_address_button)
        val form = opened(AddressFormActivity::class.java)
        form.get().findViewById<LabeledEditText>(R.id.street_field).setText("Rambla República del Perú 1000")
        form.savedOnTheMap("Av. Brasil", "Timbre 2", "099123456")
        assertTrue(form.get().isFinishing)
        // Saved, the list hands the address back and the checkout shows it.
        addresses.receive(form.get())
        assertTrue(addresses.get().isFinishing)
        checkout.receive(addresses.get())
        assertTrue(rows(checkout.get()).any { "Rambla República del Perú 1000" in it })

        // The order goes to the address saved, at its point.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        checkout.get().tap(R.id.button_confirm_order)
        opened(OrderStatusConfirmationActivity::class.java)
        val saved = account.store.addressesOf(bruno.get("id").asLong).single()
        val order = account.store.orders().last()
        assertEquals(listOf("Rambla República del Perú 1000", saved.get("latitude").asDouble, saved.get("longitude").asDouble),
            listOf(order.get("address")?.asString, order.get("latitude")?.asDouble, order.get("longitude")?.asDouble))
    }

    @Test
    fun notesTypedOnTheCheckoutStayWhenItsRowsAreDrawnAgainAndGoWithTheOrderAfterTheRecentOrderQuestion() {
        // The user ordered at the pizzería a moment ago.
        val recent = account.store.orders().first { it.get("shopId").asLong == 5001L }.deepCopy().apply {
            addProperty("id", 889901)
            addProperty("registeredDate", java.time.Instant.ofEpochMilli(account.store.now()).toString())
        }
        account.store.orders().add(recent)
        val ordersBefore = account.store.orders().toList()
        try {
            earlier.addAll(account.store.carts().keys)
            val checkout = homeAt().logIn().paymentChooserOfALargeMuzzarella().get().cash()
            val list = checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler)
            val notes = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
                list.scrollToPosition(position)
                list.measure(0, 0)
                list.layout(0, 0, 1000, 3000)
                list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<LabeledEditText>(R.id.input)
            }
            settle()
            notes.setText("Sin cebolla")
            settle()
            // The rows are drawn again as the user scrolls them: the notes stay.
            assertTrue(rows(checkout.get()).containsAll(listOf("Sin cebolla", "11/100")))
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
            checkout.get().tap(R.id.button_confirm_order)
            // The checkout asks first whether to order the same again; the user goes on.
            val question = checkout.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .single { it.javaClass.simpleName == "RecentlyOrderedDialog" }.requireView()
            assertTrue(texts(question).containsAll(listOf("Cancel", "Accept")))
            question.findViewById<View>(R.id.buttonAceptarCartDeleting).performClick()
            opened(OrderStatusConfirmationActivity::class.java)
            assertEquals("Sin cebolla", account.store.orders().single { it !in ordersBefore }.get("notes").asString)
        } finally {
            account.store.orders().removeAll(account.store.orders().filter { it !in ordersBefore } + recent)
        }
    }

    @Test
    fun theDocumentOpensWithItsClearCrossAndASignTypedByMistakeInItsMiddleGoesAlone() {
        val checkout = homeAt().logIn().paymentChooserOfALargeMuzzarella().get().cash()
        checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler).tapRow("CI")
        val dialog = checkout.get().supportFragmentManager.fragments.filterIsInstance<DocumentDialog>().single().requireView()
        val field = dialog.findViewById<EditText>(R.id.editTextDocumentDialog)
        assertEquals("1.234.567-8", field.text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.imageViewCancelInputCPF).visibility)
        field.text.insert(5, "/")
        assertEquals("1.234.567-8", field.text.toString())
    }

    @Test
    fun thePizzeriaTakesPickUpAndThenTheCheckoutAsksForTheContactPhoneWhichGoesWithTheOrder() {
        val checkout = homeAt().logIn().paymentChooserOfALargeMuzzarella().get().cash()
        checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler).tapRow("Delivery type")
        val types = checkout.get().supportFragmentManager.fragments.filterIsInstance<DeliveryTypeDialog>().single()
            .requireView().findViewById<ListView>(R.id.listView_ElementPicker_ItemsSingle)
        types.measure(0, 0)
        types.layout(0, 0, 1000, 1000)
        assertEquals(listOf("Delivery", "Pick-up"), (0 until types.childCount).map { texts(types.getChildAt(it)).first() })
        types.performItemClick(types.getChildAt(1), 1, 1)
        settle()
        assertTrue(rows(checkout.get()).containsAll(listOf("Pick-up at the shop", "Contact phone")))

        // The phone typed there goes with the order, which is picked up.
        checkout.get().findViewById<RecyclerView>(R.id.checkout_recycler).tapRow("Contact phone")
        fun dialogs(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = fragments + fragments.flatMap { dialogs(it.childFragmentManager.fragments) }
        val phone = dialogs(checkout.get().supportFragmentManager.fragments).filterIsInstance<PhoneDialog>().single().requireView()
        phone.findViewById<EditText>(R.id.editTextContactPhone).setText("099555111")
        phone.findViewById<View>(R.id.buttonAceptarContact_Phone).performClick()
        settle()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        checkout.get().tap(R.id.button_confirm_order)
        val confirmation = opened(OrderStatusConfirmationActivity::class.java)
        val order = account.store.orders().last()
        assertEquals(true to "099555111", order.get("pickUp")?.asBoolean to order.get("addressPhone")?.asString)
        // Its status reads as a pick-up at the shop, with nobody delivering it.
        confirmation.get().tapText("Follow your order")
        val status = opened(OrderStatusActivity::class.java).get().also { settle() }
        assertTrue(idleUntil { texts(status.window.decorView).contains("Pick up at the shop") })
        // Where: the pizzería's street and door.
        assertTrue(texts(status.window.decorView).contains("Benito Blanco 1234"))
        assertFalse(texts(status.window.decorView).toString(), texts(status.window.decorView).any { it.startsWith("Delivered by") })
    }
}
