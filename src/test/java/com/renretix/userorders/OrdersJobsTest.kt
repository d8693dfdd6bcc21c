package com.renretix.userorders

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.renretix.R
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptActivity
import com.renretix.review.view.activities.RestaurantReviewActivity
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.opened
import com.renretix.useraccount.tap
import com.renretix.useraccount.type
import com.renretix.useraccount.texts
import com.renretix.userorders.view.activities.OrdersActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The jobs of the user's orders, from the app's start and the login, through the side menu's "My orders". */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {

    @get:Rule val account = AccountApp()

    /** The side menu's "My orders" of the logged-in user. */
    private fun myOrders(): ActivityController<OrdersActivity> {
        val home = homeAt().logIn().get()
        home.findViewById<View>(R.id.imageViewMenu).performClick()
        val menu = home.findViewById<NavigationView>(R.id.navigationView).menu as MenuBuilder
        menu.performItemAction(menu.findItem(R.id.menu_logged_orders), 0)
        return opened(OrdersActivity::class.java)
    }

    private fun RecyclerView.lay() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** Each order row of the tabs' lists, scrolled to as the user scrolls, handed to the block with what it shows; stops when the block says so. */
    private fun Activity.eachRow(block: (View, List<String>) -> Boolean) {
        val lists = ArrayList<RecyclerView>()
        fun collect(v: View) {
            if (v is RecyclerView && v.id == R.id.orders_recycler_view) lists.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(window.decorView)
        for (list in lists) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                list.lay()
                shadowOf(Looper.getMainLooper()).idle()
                list.lay()
                val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
                if (row.findViewById<View>(R.id.textViewName) != null && block(row, texts(row))) return
            }
        }
    }

    private fun Activity.rows() = ArrayList<List<String>>().also { rows -> eachRow { _, shown -> rows.add(shown); false } }

    private fun Activity.row(shop: String): View {
        var found: View? = null
        eachRow { row, shown -> shown.contains(shop).also { if (it) found = row } }
        return found ?: throw AssertionError("no order of $shop in ${rows()}")
    }

    @Test
    fun theUserFindsTheirPastOrdersInMyOrders() {
        val orders = myOrders().get()
        val rows = orders.rows()
        assertTrue(rows.toString(), rows.any { it.contains("La Pizzería del Puerto") && it.any { text -> text.startsWith("2x Muzzarella") } })
        assertTrue(rows.toString(), rows.any { it.contains("Burger Centro") && it.contains("1x Doble bacon") })
    }

    @Test
    fun theUserReadsAnOrdersReceipt() {
        val orders = myOrders().get()
        orders.row("La Pizzería del Puerto").findViewById<View>(R.id.orderStatusContainerInfoCard).performClick()
        val receipt = opened(OrderStatusReceiptActivity::class.java).get()
        val shown = texts(receipt.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("Muzzarella") })
        assertTrue(shown.toString(), shown.any { it.contains("Empanada de carne") })
    }

    @Test
    fun theUserReviewsADeliveredOrder() {
        val orders = myOrders().get()
        orders.row("La Pizzería del Puerto").findViewById<View>(R.id.reviewButton).performClick()
        val review = opened(RestaurantReviewActivity::class.java).get()
        val categories = review.findViewById<RecyclerView>(R.id.recyclerViewReviewOrder)
        for (position in 0 until (categories.adapter?.itemCount ?: 0)) {
            categories.scrollToPosition(position)
            categories.lay()
            shadowOf(Looper.getMainLooper()).idle()
            categories.lay()
            categories.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imageViewStar5).performClick()
        }
        review.type(R.id.editTextComment, "Hot and on time")
        try {
            review.tap(R.id.buttonSendReview)
            val order = account.store.orders().first { it.get("id").asLong == 880001L }
            idleUntil { order.has("review") }
            assertTrue(order.toString(), order.has("review") && order.getAsJsonObject("review").get("description").asString == "Hot and on time")
            assertTrue(texts(review.window.decorView).contains("Thanks for your review"))
        } finally {
            account.store.orders().first { it.get("id").asLong == 880001L }.remove("review")
        }
    }
}
