/*
 * Walks the repeat-order flow through the real screens. The user logs in from home, reaches
 * RepeatOrderDetailActivity through a myOrders deep link or the home widget, and the order button
 * leads to ShopDetailActivity and then CartActivity. The backend is a class rule shared by every
 * test, and its store is a set of mutable JSON objects. Each test therefore edits the store inside
 * try and, in finally, undoes the edit and drops the carts it created. Screen text is read with
 * texts() and compared against expected strings.
 */
package com.renretix.shopdetail

import android.os.Bundle
import android.widget.TextView
import com.renretix.R
import com.renretix.activities.CartActivity
import com.renretix.activities.dialogs.RetriableErrorDialog
import com.renretix.activities.repeatorder.RepeatOrderDetailActivity
import com.renretix.activities.repeatorder.RepeatOrderDetailFragment
import com.renretix.deeplinks.activities.RepeatOrderDeeplinkerActivity
import com.renretix.presenters.repeatorderdetail.RepeatOrderDetailPresenter
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.tapText
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.openLink
import com.renretix.useraccount.opened
import com.renretix.useraccount.settle
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import io.reactivex.exceptions.CompositeException
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Repeating a past order, from the app's start and the login. */
@RunWith(RobolectricTestRunner::class)
class RepeatOrderJobsTest {

    companion object {
        /**
         * One backend for the whole class, so store changes carry over between tests unless they
         * are undone.
         */
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    @Test
    fun anOrdersLinkRepeatsItInTheCart() {
        // The cart keys before the test; retainAll in finally removes any cart the test added.
        val carts = account.store.carts().keys.toSet()
        try {
            homeAt().logIn()
            // Ana's delivered order at the pizzería: two large muzzarellas and three empanadas.
            openLink("renretix://www.renretix.com.uy/myOrders/880001")
            opened(RepeatOrderDeeplinkerActivity::class.java)
            val detail = opened(RepeatOrderDetailActivity::class.java).get()
            // The day and hour the order was placed, its line's notes, and no error beside them.
            val shown = texts(detail.window.decorView)
            // Passing the shown texts as the message makes a failure print them.
            assertTrue(shown.toString(), shown.containsAll(listOf("02/11/2024 Ordered at 20:15", "Notes: Sin ajo")))
            assertFalse(shown.contains("We could not repeat this order"))
            // The order button repeats the order into a cart.
            detail.tap(R.id.order_button)
            opened(ShopDetailActivity::class.java)
            val cart = texts(opened(CartActivity::class.java).get().window.decorView)
            assertTrue(cart.containsAll(listOf("Muzzarella", "2x", "Empanada de carne", "3x", "$1290")))
        } finally {
            account.store.carts().keys.retainAll(carts)
        }
    }

    @Test
    fun theHomesLastOrderRepeatsItInTheCart() {
        val carts = account.store.carts().keys.toSet()
        // The pizzería has taken its Empanada de carne off the menu since.
        val empanada = account.store.shop(5001).getAsJsonObject("menu").getAsJsonArray("sections")
            .flatMap { it.asJsonObject.getAsJsonArray("products") }.map { it.asJsonObject }.first { it.get("id").asLong == 70003L }
        try {
            // Changed inside try, so finally always re-enables it.
            empanada.addProperty("enabled", false)
            val home = homeAt().logIn().get()
            // The widget tops the home with her last delivered orders, the pizzería's first.
            val shown = texts(home.window.decorView)
            assertTrue(shown.toString(), shown.containsAll(listOf("Order again from your last shops", "La Pizzería del Puerto", "2x Muzzarella \u0387 3x Empanada de carne")))
            home.tapText("3x Empanada de carne")
            val detail = opened(RepeatOrderDetailActivity::class.java).get()
            // The total counts what is repeated: the two large muzzarellas.
            assertEquals("$1020", detail.findViewById<TextView>(R.id.order_total_value_text_view).text.toString().trim())
            detail.tap(R.id.order_button)
            opened(ShopDetailActivity::class.java)
            // Only what is still on the menu is repeated.
            val cart = texts(opened(CartActivity::class.java).get().window.decorView)
            assertTrue(cart.toString(), cart.containsAll(listOf("Muzzarella", "2x")) && !cart.contains("Empanada de carne"))
        } finally {
            empanada.addProperty("enabled", true)
            account.store.carts().keys.retainAll(carts)
        }
    }

    @Test
    fun anOrderWithNothingLeftOnTheMenuOffersTheShopsMenu() {
        val carts = account.store.carts().keys.toSet()
        // The pizzería has taken both the order's Muzzarella and its Empanada de carne off the menu.
        val ordered = account.store.shop(5001).getAsJsonObject("menu").getAsJsonArray("sections")
            .flatMap { it.asJsonObject.getAsJsonArray("products") }.map { it.asJsonObject }.filter { it.get("id").asLong in listOf(70001L, 70003L) }
        try {
            ordered.forEach { it.addProperty("enabled", false) }
            homeAt().logIn()
            openLink("renretix://www.renretix.com.uy/myOrders/880001")
            opened(RepeatOrderDeeplinkerActivity::class.java)
            val detail = opened(RepeatOrderDetailActivity::class.java).get()
            // With nothing left to repeat, the button reads "See the menu" instead.
            assertEquals("See the menu", detail.findViewById<TextView>(R.id.order_button).text.toString())
            detail.tap(R.id.order_button)
            opened(ShopDetailActivity::class.java)
        } finally {
            ordered.forEach { it.addProperty("enabled", true) }
            account.store.carts().keys.retainAll(carts)
        }
    }

    @Test
    fun anOrdersLinkTheServerFailsOnSaysTheOrderCouldNotBeRepeated() {
        // The order's date no longer reads, so the server fails to answer the order to repeat.
        val order = account.store.orders().first { it.get("id").asLong == 880001L }
        // The original element is kept so finally can put it back.
        val date = order.get("registeredDate")
        try {
            homeAt().logIn()
            // Broken only after the login, so only the repeat request meets the bad date.
            order.addProperty("registeredDate", "not a date")
            openLink("renretix://www.renretix.com.uy/myOrders/880001")
            opened(RepeatOrderDeeplinkerActivity::class.java)
            val detail = opened(RepeatOrderDetailActivity::class.java).get()
            // Without an error dialog, the failure shows the screen's texts instead.
            val dialog = detail.supportFragmentManager.fragments.filterIsInstance<RetriableErrorDialog>().firstOrNull()?.view
                ?: throw AssertionError("no error on ${texts(detail.window.decorView)}")
            assertTrue(texts(dialog).toString(), texts(dialog).contains("We could not repeat this order."))
        } finally {
            order.add("registeredDate", date)
        }
    }

    @Test
    fun leavingTheRepeatedOrderWhileItsShippingIsAskedLeavesNothingToCrash() {
        val carts = account.store.carts().keys.toSet()
        val errors = ArrayList<Throwable>()
        // Collects errors that reach RxJava's global handler. Setting it back to null in finally
        // restores the default.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            homeAt().logIn()
            openLink("renretix://www.renretix.com.uy/myOrders/880001")
            opened(RepeatOrderDeeplinkerActivity::class.java)
            val screen = opened(RepeatOrderDetailActivity::class.java)
            val fragment = screen.get().supportFragmentManager.fragments.filterIsInstance<RepeatOrderDetailFragment>().single()
            // The presenter is private, so it is reached through reflection.
            val presenter = RepeatOrderDetailFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(fragment)
            // The shipping to her address is asked again, and she leaves before it answers.
            RepeatOrderDetailPresenter::class.java.getDeclaredMethod("executeRestaurantShippingLocation").apply { isAccessible = true }.invoke(presenter)
            // The screen is torn down while the shipping request is still in flight.
            screen.pause().stop().destroy()
            // Lets the pending answer arrive after the screen is gone.
            settle()
            // Looks for a NullPointerException through CompositeException members and cause
            // chains, recursively.
            fun npe(e: Throwable): Boolean = e is NullPointerException || (e is CompositeException && e.exceptions.any(::npe)) || e.cause?.let(::npe) == true
            assertFalse(errors.toString(), errors.any(::npe))
        } finally {
            RxJavaPlugins.setErrorHandler(null)
            account.store.carts().keys.retainAll(carts)
        }
    }

    @Test
    fun theRepeatedOrderRebuiltAfterARotationKeepsItsRestoredDetail() {
        val carts = account.store.carts().keys.toSet()
        try {
            homeAt().logIn()
            openLink("renretix://www.renretix.com.uy/myOrders/880001")
            opened(RepeatOrderDeeplinkerActivity::class.java)
            val first = opened(RepeatOrderDetailActivity::class.java)
            val saved = Bundle()
            // The state is saved between stop and destroy, as during a rotation.
            first.pause().stop().saveInstanceState(saved).destroy()
            // The system builds the screen again from its saved state, with the order's detail restored in it.
            val again = Robolectric.buildActivity(RepeatOrderDetailActivity::class.java, first.get().intent).create(saved)
            // The fragment is restored by the FragmentManager during create(saved), before start.
            val restored = again.get().supportFragmentManager.findFragmentById(R.id.fragment_layout) ?: throw AssertionError("no detail restored")
            again.start().restoreInstanceState(saved).postCreate(saved).resume().visible()
            settle()
            // The same instance must still be shown after resume, so the screen did not replace
            // the restored fragment with a new one.
            assertSame(restored, again.get().supportFragmentManager.findFragmentById(R.id.fragment_layout))
        } finally {
            account.store.carts().keys.retainAll(carts)
        }
    }
}
