package com.renretix.cart

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renretix.R
import com.renretix.activities.CartActivity
import com.renretix.activities.ProductDetailActivity
import com.renretix.activities.billing.BillingActivity
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationActivity
import com.renretix.checkout.view.activities.CheckOutActivity
import com.renretix.checkout.view.customviews.dialogs.DeliveryTimeDialog
import com.renretix.detail.views.cell.productlist.ProductListView
import com.renretix.location.checkout.DropOffNotesActivity
import com.renretix.paymentmethods.PaymentMethodsActivity
import com.renretix.routing.choose
import com.renretix.routing.chooseCash
import com.renretix.routing.pizzeriaMenu
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.routing.paymentChooserOfALargeMuzzarella
import com.renretix.routing.tapText
import com.renretix.routing.withText
import com.renretix.shopdetail.ShopDetailActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.opened
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import com.renretix.useraccount.type
import com.renretix.baseui.components.views.edittext.LabeledEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/** The cart and the checkout, from the app's start: the place chosen, the user logged in, a shop tapped on the home. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {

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
            if (row is ProductListView && texts(row).contains(name)) return row.also { settle() }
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
        product.choose("Tamaño", "Grande ($120)")
        product.tap(R.id.button_Product_Detail_Add_To_Cart)
        assertEquals(listOf(70001L), cartProducts())
        assertTrue(product.isFinishing)
        menu.receive(product)

        // The empanada has no options: its row's Add puts it straight in the cart.
        views(menu.get().productRow("Empanada de carne")).filterIsInstance<Button>().single().performClick()
        settle()
        assertEquals(listOf(70001L, 70003L), cartProducts())
        menu.get().tap(R.id.buttonSeeOrder)
        val cart = opened(CartActivity::class.java).get()
        val shown = texts(cart.window.decorView)
        assertTrue(shown.containsAll(listOf("Muzzarella", "$510", "Empanada de carne", "$90", "$600")))

        // Go to checkout: the payment chooser opens first. The balance goes with online payments only:
        // the user turns it off and chooses cash, and the checkout opens for the shop and sets the
        // user's saved address on the cart.
        cart.tap(R.id.buttonCartCheckout)
        val checkout = opened(PaymentMethodsActivity::class.java).get().cash()
        assertTrue(texts(checkout.get().window.decorView).contains("La Pizzería del Puerto"))
        assertEquals(listOf(9101L), carts().map { synchronized(it) { it.get("address").asLong } })

        // The checkout's rows: the totals and the payment method chosen.
        assertTrue(idleUntil { rows(checkout.get()).containsAll(listOf("Total", "$600", "Efectivo", "Delivery time", "As soon as possible")) })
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
        assertEquals(false, order.getAsJsonObject("deliveryDate").get("asap").asBoolean)
    }

    @Test
    fun theInvoiceDataAndTheRiderNotesEnteredAtTheCheckoutAreSavedAndShownThere() {
        val user = account.store.userByEmail("ana@test.example")
        val before = synchronized(user) { listOf("companyName", "companyNumber").associateWith { user.get(it) } }
        try {
            val checkout = homeAt().logIn().paymentChooserOfALargeMuzzarella().cash()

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
}
