package com.renretix.cart

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renretix.R
import com.renretix.activities.CartActivity
import com.renretix.activities.ProductDetailActivity
import com.renretix.checkout.view.activities.CheckOutActivity
import com.renretix.detail.views.cell.productlist.ProductListView
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.tapText
import com.renretix.shopdetail.ShopDetailActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.opened
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The cart and the checkout, from the app's start: the place chosen, the user logged in, a shop tapped on the home. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {

    @get:Rule val account = AccountApp()

    private fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The products in the user's cart on the backend, by product id. */
    private fun cartProducts(): List<Long> = account.store.carts().values
        .flatMap { cart -> synchronized(cart) { cart.getAsJsonArray("items").map { (it as JsonObject).get("product").asLong } } }

    /** The pizzeria's menu, opened from the home of the logged-in user. */
    private fun menu(): ActivityController<ShopDetailActivity> {
        val home = homeAt().logIn()
        home.get().tapText("La Pizzería del Puerto")
        return opened(ShopDetailActivity::class.java).also { home.pause().stop() }
    }

    /** Chooses the option on the product detail's picker of the group, as the user does. */
    private fun Activity.choose(group: String, option: String) {
        tapText(group)
        val list = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<ListView>().single()
        val row = (0 until list.childCount).single { texts(list.getChildAt(it)).contains(option) }
        list.performItemClick(list.getChildAt(row), row, row.toLong())
        settle()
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

    @Test
    fun productsAddedFromTheirDetailAndWithOneClickAreInTheCartAndGoToTheCheckout() {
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

        // Go to checkout: the checkout opens for the shop and sets the user's saved address on the cart.
        cart.tap(R.id.buttonCartCheckout)
        val checkout = opened(CheckOutActivity::class.java).get()
        assertTrue(texts(checkout.window.decorView).contains("La Pizzería del Puerto"))
        assertEquals(listOf(9101L), account.store.carts().values.map { synchronized(it) { it.get("address").asLong } })
    }
}
