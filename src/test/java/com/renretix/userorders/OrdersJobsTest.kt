/*
 * End-to-end Robolectric tests of a signed-in user's order screens: the orders list and receipts,
 * restaurant, rider and shop reviews, order status, tracking and rider chat, help chat, and
 * checkout's confirmation. A backend built once for the class and a per-test AccountApp rule
 * supply a store of JSON orders and users. Tests change that store and make assertions on it. The
 * helpers placed and ordered add orders to the store for one job and remove them in finally
 * blocks. Screens are reached the way a user reaches them (home, side menu, deep link, carousel),
 * and the activity each step starts is picked up and set up. Lists are laid out by hand at a fixed
 * size with the main looper idled in between, and idleUntil waits for results that arrive
 * asynchronously.
 */
package com.renretix.userorders

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.renretix.R
import com.google.android.gms.maps.MapView
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renretix.orderstatus.utils.enums.OrderStatusFlag
import com.renretix.activities.chat.ChatActivity
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationActivity
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationFragment
import com.renretix.activities.orderstatus.detail.dialog.MarketPlaceHelpDialog
import com.renretix.activities.orderstatus.dialogs.ExitPollDialog
import com.renretix.checkout.view.activities.CheckOutActivity
import com.renretix.checkout.view.customviews.dialogs.DeliveryTimeDialog
import com.renretix.routing.chooseCash
import com.renretix.routing.paymentChooserOfALargeMuzzarella
import com.renretix.shoplist.ui.activity.LauncherActivity
import android.content.Intent
import org.robolectric.shadows.ShadowMediaPlayer
import com.renretix.activities.orderstatus.tracking.OrderStatusTrackingActivity
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptActivity
import com.renretix.chat.view.chat.UserChatActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.useraccount.receive
import com.renretix.vouchers.delivery.addcoupon.AddCouponActivity
import com.renretix.vouchers.delivery.details.CouponDetailsActivity
import com.renretix.vouchers.delivery.mycoupons.MyCouponsActivity
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.renretix.notifications.services.FirebaseAppboyService
import com.renretix.chat.view.ridercard.view.RiderCardFragment
import com.sendbird.android.GroupChannel
import com.sendbird.android.Member
import com.sendbird.android.User
import androidx.lifecycle.ViewModelProvider
import com.renretix.chat.view.chat.view.UserChatFragment
import com.renretix.chat.view.chat.viewmodel.UserChatViewModel
import com.renretix.servicecore.koin.NetworkModule
import com.sendbird.android.UserMessage
import com.renretix.location.SharedBackend
import com.renretix.orderstatus.view.activities.OrderStatusActivity
import com.renretix.orderstatus.view.customviews.orderscarousel.OrdersCarouselView
import com.renretix.review.view.activities.OrderReviewActivity
import com.renretix.review.view.activities.ReviewOpinionActivity
import com.renretix.routing.runApp
import com.renretix.routing.withText
import com.renretix.routing.tapText
import com.renretix.review.view.activities.RestaurantReviewActivity
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.services.orderstatus.tracking.ServiceTracking
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.opened
import com.renretix.useraccount.settle
import com.renretix.useraccount.tap
import com.renretix.useraccount.type
import com.renretix.useraccount.texts
import com.renretix.userorders.view.activities.OrdersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Instant
import java.time.Duration

/** The jobs of the user's orders, from the app's start and the login, through the side menu's "My orders". */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    /**
     * Its store holds the orders and users that tests read and edit, and its now() is the clock
     * that each placed order's registeredDate is computed from.
     */
    @get:Rule val account = AccountApp()

    /** The side menu's "My orders" of the logged-in user. */
    private fun myOrders(): ActivityController<OrdersActivity> {
        // Depends on menuItem logging in first; opened hands back the controller of the
        // OrdersActivity that the item started, and callers call get() on it.
        menuItem(R.id.menu_logged_orders)
        return opened(OrdersActivity::class.java)
    }

    /** The side menu's item of the logged-in user's home (or a guest's). */
    private fun menuItem(item: Int, logged: Boolean = true) {
        // Each call builds a fresh home. logIn is chained only for the logged-in variant, so a
        // guest sees the unlogged items such as menu_unlogged_help.
        val home = homeAt().let { if (logged) it.logIn() else it }.get()
        home.findViewById<View>(R.id.imageViewMenu).performClick()
        // The menu is cast to MenuBuilder so that performItemAction can fire the item found by its
        // id, with flags 0, once the drawer has been opened through its button.
        val menu = home.findViewById<NavigationView>(R.id.navigationView).menu as MenuBuilder
        menu.performItemAction(menu.findItem(item), 0)
    }

    /** An order of Ana's at La Pizzería del Puerto placed that many minutes ago, in the store while the job runs. */
    private fun placed(minutesAgo: Long, id: Long = 880009L, job: (JsonObject) -> Unit) {
        // Copies the seed order 880001 with deepCopy, so edits to the copy never reach the seed,
        // then overrides its id, hash, registration time and coordinates; first throws
        // NoSuchElementException if the store has no 880001.
        val order = account.store.orders().first { it.get("id").asLong == 880001L }.deepCopy().apply {
            addProperty("id", id)
            addProperty("hash", "c3c0ffee$id")
            // The order's age as an ISO-8601 instant: minutesAgo = 20 gives now − 1,200,000 ms.
            // Tests move an order through its stages by shifting this date, as the status test
            // does with 60 minutes.
            addProperty("registeredDate", Instant.ofEpochMilli(account.store.now() - minutesAgo * 60_000).toString())
            // The drop-off point; the map test measures the rider's progress from the shop toward
            // this latitude.
            addProperty("latitude", -34.9060)
            addProperty("longitude", -56.1590)
        }
        // The order stays in the store only while job runs, and finally removes it even when an
        // assertion fails. Nested placed calls with different ids put two orders in at once.
        account.store.orders().add(order)
        try {
            job(order)
        } finally {
            account.store.orders().remove(order)
        }
    }

    /**
     * EXACTLY specs at a fixed 1080×4000 px let the RecyclerView bind and position its rows
     * without a real window.
     */
    private fun RecyclerView.lay() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** Each order row of the tabs' lists, scrolled to as the user scrolls, handed to the block with what it shows; stops when the block says so. */
    private fun Activity.eachRow(block: (View, List<String>) -> Boolean) {
        // A depth-first walk from the decor view that finds the orders lists on every tab's page,
        // not only the visible one; RecyclerView children are searched too because they are
        // ViewGroups.
        val lists = ArrayList<RecyclerView>()
        fun collect(v: View) {
            if (v is RecyclerView && v.id == R.id.orders_recycler_view) lists.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(window.decorView)
        for (list in lists) {
            // A list with no adapter counts 0 items and is skipped.
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                // scrollToPosition only requests the scroll. Laying out applies it, idling runs
                // the posted binding work, and a second layout places the bound row so that
                // findViewHolderForAdapterPosition can return it.
                list.scrollToPosition(position)
                list.lay()
                shadowOf(Looper.getMainLooper()).idle()
                list.lay()
                // A position that is still not laid out gives null and is skipped rather than
                // failing the walk.
                val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
                // Only rows with a textViewName view are handed to the block. When the block
                // returns true, the walk ends across all the lists, not just the current one.
                if (row.findViewById<View>(R.id.textViewName) != null && block(row, texts(row))) return
            }
        }
    }

    /**
     * Collects the texts of every order row, using a block that always answers false so that no
     * row stops the walk.
     */
    private fun Activity.rows() = ArrayList<List<String>>().also { rows -> eachRow { _, shown -> rows.add(shown); false } }

    /**
     * Takes the first row that passes both checks and stops the walk there. shown.contains(shop)
     * needs one text equal to shop exactly, not a substring, and with no match it fails listing
     * every row's texts.
     */
    private fun Activity.row(shop: String, also: (View) -> Boolean = { true }): View {
        var found: View? = null
        eachRow { row, shown -> (shown.contains(shop) && also(row)).also { if (it) found = row } }
        return found ?: throw AssertionError("no order of $shop in ${rows()}")
    }

    @Test
    fun theUserFindsTheirPastOrdersInMyOrders() {
        val orders = myOrders().get()
        val rows = orders.rows()
        // One row must hold the pizzeria and a text that starts with its 2x item; the other
        // condition needs exact entries for both the shop and the item.
        assertTrue(rows.toString(), rows.any { it.contains("La Pizzería del Puerto") && it.any { text -> text.startsWith("2x Muzzarella") } })
        assertTrue(rows.toString(), rows.any { it.contains("Burger Centro") && it.contains("1x Doble bacon") })
    }

    @Test
    fun theUserReadsAnOrdersReceipt() {
        val orders = myOrders().get()
        // The row's info card, not the row itself, opens the receipt.
        orders.row("La Pizzería del Puerto").findViewById<View>(R.id.orderStatusContainerInfoCard).performClick()
        val receipt = opened(OrderStatusReceiptActivity::class.java).get()
        val shown = texts(receipt.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("Muzzarella") })
        assertTrue(shown.toString(), shown.any { it.contains("Empanada de carne") })
    }

    @Test
    fun theUserReviewsADeliveredOrder() {
        val orders = myOrders().get()
        // An order that an earlier test placed may head the list while it is still on its way.
        orders.row("La Pizzería del Puerto") { it.findViewById<View>(R.id.reviewButton).run { isShown && isEnabled } }
            .findViewById<View>(R.id.reviewButton).performClick()
        val review = opened(RestaurantReviewActivity::class.java).get()
        // The header must be three two-digit groups joined by slashes, such as "Order of
        // 05/03/24"; matches needs the whole text to fit.
        assertTrue(texts(review.window.decorView).toString(), texts(review.window.decorView).any { it.matches(Regex("Order of \\d\\d/\\d\\d/\\d\\d")) })
        // Send waits for the stars of every category.
        assertTrue(!review.findViewById<View>(R.id.buttonSendReview).isEnabled)
        // Each category row is scrolled into place and laid out the way eachRow does it before its
        // fifth star is tapped; the !! fails the test if a row never binds.
        val categories = review.findViewById<RecyclerView>(R.id.recyclerViewReviewOrder)
        for (position in 0 until (categories.adapter?.itemCount ?: 0)) {
            categories.scrollToPosition(position)
            categories.lay()
            shadowOf(Looper.getMainLooper()).idle()
            categories.lay()
            categories.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imageViewStar5).performClick()
        }
        assertTrue(review.findViewById<View>(R.id.buttonSendReview).isEnabled)
        review.type(R.id.editTextComment, "Hot and on time")
        // The row's order: the newest delivered one of the shop (880001, or one an earlier test placed).
        fun reviewed() = account.store.orders().filter { it.getAsJsonObject("review")?.get("description")?.asString == "Hot and on time" }
        // The stored review exists only for the duration of the assertions; finally strips it from
        // every order that carries this comment, so reruns and later tests start without it.
        try {
            review.tap(R.id.buttonSendReview)
            idleUntil { reviewed().isNotEmpty() }
            // Exactly one order may hold the review, and it must belong to shop 5001.
            assertEquals(listOf(5001L), reviewed().map { it.get("shopId").asLong })
            assertTrue(texts(review.window.decorView).toString(), texts(review.window.decorView).any { it.startsWith("Thanks for your review, ") })
        } finally {
            reviewed().forEach { it.remove("review") }
        }
    }

    @Test
    fun theUserFollowsTheirOrderFromTheStatusLinkUntilItIsDelivered() = placed(minutesAgo = 5) { order ->
        homeAt().logIn()
        // runApp opens the deep link until an OrderStatusActivity start is recorded. single()
        // requires exactly one such start, and its intent is built into a controller so the test
        // can drive the screen's lifecycle later.
        val link = runApp("renretix://orderStatus?orderId=880009", until = OrderStatusActivity::class.java)
        val screen = Robolectric.buildActivity(OrderStatusActivity::class.java, link.startedOf(OrderStatusActivity::class.java).single()).setup()
        val status = screen.get().also { settle() }
        val shown = texts(status.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("The shop confirmed your order") })
        // Its total as the app shows amounts.
        assertTrue(shown.toString(), shown.contains("\$1290"))
        // The band above the steps shows the step's picture.
        assertTrue(idleUntil { SharedBackend.requests().any { it.contains("/order-status/icons/step.png") } })
        // The image request is awaited first, then the drawable on the step background; the
        // assertions check idleUntil's result for both.
        assertTrue(idleUntil { status.findViewById<android.widget.ImageView>(R.id.iv_step_background).drawable != null })
        // The shop's delivery time passes while the user is away from the screen.
        order.addProperty("registeredDate", Instant.ofEpochMilli(account.store.now() - 60 * 60_000).toString())
        // The full round trip through pause, stop, restart and resume is the screen's return from
        // the background. Only after it does the test expect the delivered text, with the order
        // now 60 minutes old.
        screen.pause().stop().restart().resume()
        idleUntil { texts(status.window.decorView).any { it.contains("Your order was delivered") } }
        // idleUntil's own result is not asserted on the line above; this assertion prints what the
        // screen shows if the text never came.
        assertTrue(texts(status.window.decorView).toString(), texts(status.window.decorView).any { it.contains("Your order was delivered") })
    }

    @Test
    fun theUserFollowsTheirOrderOnItsWayOnTheStatusSheetWhenTheServerTurnsOnItsMap() = placed(minutesAgo = 20) {
        val map = OrderStatusFlag.AND_REDISE_OMAPA.value
        // The feature is stored disabled under the flag's key. withFlags then turns enabled on for
        // its block only, so the map path runs only inside the block.
        account.store.putFeature(JsonParser.parseString("""{"key":"$map","enabled":false,"abTest":false,"variation":true,"offVariation":false,"rules":[]}""").asJsonObject)
        account.withFlags(map to { addProperty("enabled", true) }) {
            val status = statusOfThePlacedOrder()
            idleUntil { texts(status.window.decorView).contains("Your order is on its way") }
            assertTrue(texts(status.window.decorView).toString(), texts(status.window.decorView).contains("Your order is on its way"))
            // With the order 20 minutes old, the sheet must say it is on its way, and the tracking
            // endpoint of 880009 must have been requested.
            assertTrue(SharedBackend.requests().toString(), SharedBackend.requests().any { it.contains("/order-status/orders/880009/tracking") })
        }
    }

    /** The home's carousel of the user's orders. */
    private fun carousel(v: View): OrdersCarouselView? = v as? OrdersCarouselView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { carousel(g.getChildAt(it)) } }

    @Test
    fun theUserSeesTheirOrderInProgressOnTheHomeAndOpensItsStatus() = placed(minutesAgo = 5) {
        val home = homeAt().logIn().get()
        // Polls until a carousel exists and lists the pizzeria; == true turns a missing carousel
        // into false.
        idleUntil { carousel(home.window.decorView)?.let { texts(it).contains("La Pizzería del Puerto") } == true }
        val cards = carousel(home.window.decorView) ?: throw AssertionError("no orders carousel on ${texts(home.window.decorView)}")
        val shown = texts(cards)
        assertTrue(shown.toString(), shown.contains("La Pizzería del Puerto") && shown.any { it.contains("The shop confirmed your order") })
        // When it arrives, as a clock reads it.
        val time = cards.findViewById<android.widget.TextView>(R.id.tv_estimated_time).text.toString()
        // Two clock times such as "20:35 - 20:50"; matches needs the whole text to fit.
        assertTrue(time, time.matches(Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d")))
        cards.findViewById<View>(R.id.cl_card).performClick()
        val status = opened(OrderStatusActivity::class.java).get()
        assertTrue(texts(status.window.decorView).toString(), texts(status.window.decorView).any { it.contains("The shop confirmed your order") })
    }

    /**
     * NATIVE graphics mode gives the marker bitmaps real pixels, which markers() reads with
     * getPixel.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theUserFollowsTheRiderOnTheMapFromTheStatusScreen() = placed(minutesAgo = 20) { order ->
        homeAt().logIn()
        val link = runApp("renretix://orderStatus?orderId=880009", until = OrderStatusActivity::class.java)
        val status = Robolectric.buildActivity(OrderStatusActivity::class.java, link.startedOf(OrderStatusActivity::class.java).single()).setup().get().also { settle() }
        // A depth-first search in which a RiderCardFragment at the current level wins; otherwise
        // the child fragments of each fragment are searched, and the result is null if none is
        // found.
        fun riderCard(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { it is RiderCardFragment }
            ?: fragments.firstNotNullOfOrNull { riderCard(it.childFragmentManager.fragments) }
        val card = riderCard(status.supportFragmentManager.fragments) ?: throw AssertionError("no rider card on ${texts(status.window.decorView)}")
        // The rider card's map.
        card.requireView().findViewById<View>(R.id.imageAction).performClick()
        val map = opened(OrderStatusTrackingActivity::class.java)
        // Walks the container's tree level by level with generateSequence, which ends at a level
        // with no children, and requires exactly one MapView. It counts the MapView's direct
        // ImageView children whose bitmap has a nonzero alpha byte at its centre pixel (ushr 24
        // keeps the top byte of the ARGB int), that is, markers actually drawn.
        fun markers() = map.get().findViewById<ViewGroup>(R.id.fragment_container).let { c ->
            generateSequence(listOf<View>(c)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<MapView>().single().let { m -> (0 until m.childCount).count { ((m.getChildAt(it) as? android.widget.ImageView)?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) ushr 24 != 0 } == true } }
        }
        // The drop-off (the user has no photo), the shop and the rider, each drawn with a visible icon (drawn as a device
        // draws: the host's default graphics draw nothing).
        idleUntil { markers() >= 3 }
        assertTrue(markers().toString(), markers() >= 3)
        // Every request for order 880009's live tracking that the shared backend has received; the
        // last one is read as the newest.
        fun asked() = SharedBackend.requests().filter { it.contains("/orders/880009/liveTracking") }
        // The map asks again every ten seconds from where it last showed the rider; the rider has moved on meanwhile.
        order.addProperty("registeredDate", Instant.ofEpochMilli(account.store.now() - 25 * 60_000).toString())
        // Robolectric records the service start from the tracking screen instead of running it, so
        // the test builds ServiceTracking from the recorded intent and delivers one start command
        // with flags 0 and start id 1.
        val tracking = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedService
        val service = Robolectric.buildService(ServiceTracking::class.java, tracking).create().startCommand(0, 1)
        // Requests are counted before idleFor advances the main looper's clock by ten seconds and
        // fires the delayed repeat, so only a newer request ends the wait.
        val before = asked().size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        idleUntil { asked().size > before }
        // From where the map showed the rider first: a quarter of the way from the shop to the drop-off when the user
        // opened it (five minutes of the twenty after the pick-up), less than half of it, where the rider is now.
        val origin = Regex("origin=([-0-9.]+)(,|%2C)([-0-9.]+)").find(asked().last())?.groupValues ?: throw AssertionError(asked().toString())
        val shop = account.store.area(102)!!.get("latitude").asDouble
        // The fraction of the latitude distance covered from the shop (area 102) to the drop-off
        // at -34.9060: 0 is the shop and 1 the drop-off. Five of twenty minutes gives 0.25, so the
        // newest request must fall in [0.25, 0.5).
        val done = (origin[1].toDouble() - shop) / (-34.9060 - shop)
        assertTrue(asked().last(), done >= 0.25 && done < 0.5)
        // The map screen and the service that the test built by hand are torn down explicitly,
        // since nothing else in the test destroys them.
        map.pause().stop().destroy()
        service.destroy()
    }

    @Test
    fun theUserRatesTheRiderOfTheirDeliveredOrderFromTheHomeAndTipsThem() = placed(minutesAgo = 40, id = 880010L) { order ->
        order.add("paymentMethod", JsonObject().apply { addProperty("id", 2); addProperty("description", "Visa"); addProperty("online", true) })
        val home = homeAt().logIn().get()
        // With no order on its way, the home's carousel asks for the rider's review of the one just delivered.
        idleUntil { carousel(home.window.decorView)?.findViewById<View>(R.id.iv_thumbs_up) != null }
        (carousel(home.window.decorView)?.findViewById<View>(R.id.iv_thumbs_up) ?: throw AssertionError("no rider's review on ${texts(home.window.decorView)}")).performClick()
        // The decor view is kept so that withText can search the whole review screen.
        val review = opened(OrderReviewActivity::class.java).get().window.decorView
        // The reason and the $50 tip both appear asynchronously, so both are awaited before either
        // is tapped.
        idleUntil { review.withText("Friendly rider") != null && review.withText("\$50") != null }
        review.withText("Friendly rider")!!.performClick()
        review.withText("\$50")!!.performClick()
        review.findViewById<View>(R.id.send_review).performClick()
        idleUntil { order.has("riderReview") && order.has("tip") }
        // Each answer is flattened to the list of its chosen values. A missing tip reads as 0.0
        // and fails the exact comparison with 50.0.
        val answers = order.getAsJsonObject("riderReview")?.getAsJsonArray("answers")?.map { it.asJsonObject.getAsJsonArray("chosen").map { c -> c.asString } }
        assertEquals(listOf(listOf("positive"), listOf("friendly")), answers)
        assertEquals(50.0, order.getAsJsonObject("tip")?.get("amount")?.asDouble ?: 0.0, 0.0)
    }

    @Test
    fun theUserSendsTheRidersReviewWithACommentAfterTakingBackTheReason() = placed(minutesAgo = 40, id = 880010L) { order ->
        val home = homeAt().logIn().get()
        idleUntil { carousel(home.window.decorView)?.findViewById<View>(R.id.iv_thumbs_up) != null }
        // The !! fails with a NullPointerException only if the carousel disappeared after the
        // wait.
        carousel(home.window.decorView)!!.findViewById<View>(R.id.iv_thumbs_up).performClick()
        val review = opened(OrderReviewActivity::class.java).get()
        idleUntil { review.window.decorView.withText("Friendly rider") != null }
        // A reason opens the comment; the user writes one, then takes the reason back and sends.
        review.window.decorView.withText("Friendly rider")!!.performClick()
        review.type(R.id.editTextReview, "Came with a smile")
        // A second tap on the same reason deselects it; the comment already typed stays and is
        // sent as an answer of its own.
        review.window.decorView.withText("Friendly rider")!!.performClick()
        review.findViewById<View>(R.id.send_review).performClick()
        idleUntil { order.has("riderReview") }
        val answers = order.getAsJsonObject("riderReview").getAsJsonArray("answers").map { it.asJsonObject.getAsJsonArray("chosen").map { c -> c.asString } }
        // Three answers: positive, an empty reasons list after the reason was taken back, and the
        // comment's text.
        assertEquals(listOf(listOf("positive"), emptyList<String>(), listOf("Came with a smile")), answers)
    }

    @Test
    fun theRidersReviewSentKeepsItsImageUnderTheTop() = placed(minutesAgo = 40, id = 880010L) { order ->
        val home = homeAt().logIn().get()
        idleUntil { carousel(home.window.decorView)?.findViewById<View>(R.id.iv_thumbs_up) != null }
        carousel(home.window.decorView)!!.findViewById<View>(R.id.iv_thumbs_up).performClick()
        val review = opened(OrderReviewActivity::class.java).get()
        idleUntil { review.window.decorView.withText("Friendly rider") != null }
        review.window.decorView.withText("Friendly rider")!!.performClick()
        review.findViewById<View>(R.id.send_review).performClick()
        // Waits both for the stored review and for the send button to become GONE, the thanks
        // state that the next assertion inspects.
        assertTrue(idleUntil { order.has("riderReview") && review.findViewById<View>(R.id.send_review).visibility == View.GONE })
        // The thanks screen moves the image down from the top: it stays tied to the top, not to itself.
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, (review.findViewById<View>(R.id.imageViewReview).layoutParams as ConstraintLayout.LayoutParams).topToTop)
    }

    /**
     * Two orders are in the store together: 880009 in progress at 20 minutes, and 880010 delivered
     * at 60 minutes and moved to shop 5003 with the single product 70201.
     */
    @Test
    fun theUserRatesTheirDeliveredMarketOrderFromTheHome() = placed(minutesAgo = 20) { placed(minutesAgo = 60, id = 880010L) { order ->
        order.addProperty("shopId", 5003)
        order.add("items", com.google.gson.JsonParser.parseString("""[{"productId": 70201, "quantity": 1}]"""))
        val home = homeAt().logIn().get()
        // A delivered order of a shop that is no restaurant asks for its stars on the home's carousel.
        idleUntil { carousel(home.window.decorView)?.findViewById<View>(R.id.iv_start5) != null }
        // iv_start5, the fifth star, both opens the review and picks five stars, as the expected
        // answer "5" shows.
        carousel(home.window.decorView)!!.findViewById<View>(R.id.iv_start5).performClick()
        val review = opened(OrderReviewActivity::class.java).get().window.decorView
        idleUntil { review.withText("Well packed") != null }
        // Its header names the shop and the day of the order.
        assertTrue(idleUntil { review.findViewById<TextView>(R.id.text_view_date).text.matches(Regex("\\d\\d/\\d\\d/\\d\\d")) })
        // Its survey asks for stars: the rider's thumbs are not shown above them.
        assertFalse(texts(review).contains("Good"))
        review.withText("Well packed")!!.performClick()
        review.findViewById<View>(R.id.send_review).performClick()
        // A shop that is no restaurant stores its review under verticalsReview; the answers are
        // the star count as text, then the chosen reason.
        idleUntil { order.has("verticalsReview") }
        val answers = order.getAsJsonObject("verticalsReview").getAsJsonArray("answers").map { it.asJsonObject.getAsJsonArray("chosen").map { c -> c.asString } }
        assertEquals(listOf(listOf("5"), listOf("well_packed")), answers)
    } }

    /** The status screen of the order 880009, opened from its link by the logged-in user. */
    private fun statusOfThePlacedOrder(): OrderStatusActivity {
        // Needs an order 880009 in the store, so callers run it inside placed. It logs in on a
        // fresh home first, and single() fails if the link started no status screen or more than
        // one.
        homeAt().logIn()
        val link = runApp("renretix://orderStatus?orderId=880009", until = OrderStatusActivity::class.java)
        return Robolectric.buildActivity(OrderStatusActivity::class.java, link.startedOf(OrderStatusActivity::class.java).single()).setup().get().also { settle() }
    }

    private fun riderCard(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { it is RiderCardFragment }
        ?: fragments.firstNotNullOfOrNull { riderCard(it.childFragmentManager.fragments) }

    /** The card's chat bubble opens the chat once the card has joined the order's channel. */
    private fun openChat(card: Fragment): ActivityController<UserChatActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var started: android.content.Intent? = null
        // Each poll taps the bubble, runs the main looper and drains Robolectric's
        // started-activity queue up to the first UserChatActivity intent. Taps made before the
        // card has joined the channel start nothing, so the loop taps again.
        idleUntil {
            card.requireView().findViewById<View>(R.id.bubbleView).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == UserChatActivity::class.java.name }
            started != null
        }
        // Fails with an AssertionError if no chat start was ever seen; otherwise the chat is set
        // up and settled.
        return Robolectric.buildActivity(UserChatActivity::class.java, started ?: throw AssertionError("the chat did not open")).setup().also { settle() }
    }

    @Test
    fun theRiderChatShowsTheRidersPicture() = placed(minutesAgo = 20) {
        // The rider is in the order's channel, with a picture.
        val picture = System.getProperty(NetworkModule.BACKEND_PROPERTY) + "newsfeed/images/rider"
        val rider = Member(User("rider_77", "Marcos", picture))
        // The rider is added to the channel's members before the screen opens, and finally removes
        // it again.
        GroupChannel.getChannel("order_880009_rider_chat") { channel, _ -> channel.members.add(rider) }
        try {
            val status = statusOfThePlacedOrder()
            val card = riderCard(status.supportFragmentManager.fragments) ?: throw AssertionError("no rider card on ${texts(status.window.decorView)}")
            val chat = openChat(card).get().supportFragmentManager.fragments.first { it is UserChatFragment }
            // ViewModelProvider on the chat fragment returns the view model instance that the
            // fragment itself uses, whose toolbar image must become the rider's picture.
            assertTrue(idleUntil { ViewModelProvider(chat).get(UserChatViewModel::class.java).toolbarImageUrl.value == picture })
        } finally {
            GroupChannel.getChannel("order_880009_rider_chat") { channel, _ -> channel.members.remove(rider) }
        }
    }

    @Test
    fun theUserChatsWithTheRiderOfTheirOrderOnItsWay() = placed(minutesAgo = 20) {
        val status = statusOfThePlacedOrder()
        val card = riderCard(status.supportFragmentManager.fragments) ?: throw AssertionError("no rider card on ${texts(status.window.decorView)}")
        // The card names the rider: the chat service knows no name of theirs, so the app's own stands in.
        assertTrue(idleUntil { texts(card.requireView()).contains("RenreTix") })
        val opened = openChat(card)
        val chat = opened.get()
        // progressLoading turning GONE marks the end of the channel's loading before the name is
        // read.
        idleUntil { chat.findViewById<View>(R.id.progressLoading).visibility == View.GONE }
        assertEquals("RenreTix", chat.findViewById<TextView>(R.id.tvRiderName).text.toString())
        chat.type(R.id.edittextGroupChatMessage, "I'm at the door")
        chat.tap(R.id.buttonGroupChatSend)
        // The message sent, the box is empty again.
        assertEquals("", chat.findViewById<TextView>(R.id.edittextGroupChatMessage).text.toString())
        // Laid out by hand so that the sent message's row is bound before its texts are read.
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView).apply { lay() }
        assertTrue(texts(list).toString(), texts(list).contains("I'm at the door"))
        // It is the user's own: drawn in the user's end-aligned row, not as the rider's.
        assertTrue(list.withText("I'm at the door")!!.id != R.id.tvChatOther)
        // The message is in the order's channel.
        assertTrue(riderChat().toString(), riderChat().contains("I'm at the door"))
        // Opened again, the chat lists it from the channel's history.
        opened.pause().stop().destroy()
        // A second openChat builds a new chat screen, whose list must refill from the channel's
        // history, so the layout is redone on each poll.
        val history = openChat(card).get().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(idleUntil { history.lay(); texts(history).contains("I'm at the door") })
    }

    /** The texts sent to the channel of the order 880009's rider chat. */
    private fun riderChat(): List<String> {
        var sent = emptyList<String>()
        // Reads up to 50 messages before Long.MAX_VALUE and keeps only the texts of user messages.
        // The function returns whatever the callbacks have assigned by then, which is the empty
        // list if they have not run.
        GroupChannel.getChannel("order_880009_rider_chat") { channel, _ ->
            channel.getPreviousMessagesByTimestamp(Long.MAX_VALUE, true, 50, false, null, null) { messages, _ ->
                sent = messages.filterIsInstance<UserMessage>().map { it.message }
            }
        }
        return sent
    }

    @Test
    fun theUserAnswersTheRiderWithAQuickReplyFromTheChatsNotification() = placed(minutesAgo = 20) {
        homeAt().logIn()
        // The rider writes: the chat service's push arrives.
        val push = """{"channel":{"channel_url":"order_880009_rider_chat","name":"order-880009"},"app_id":"rider_chat_1",""" +
            """"sender":{"id":"rider_77","name":"Marcos","profile_url":""},"recipient":{"id":"customer_424242","name":"Ana"},""" +
            """"push_alert":"Marcos: I'm outside","message":"I'm outside"}"""
        // A payload shaped like the chat service's push is handed straight to the messaging
        // service's onMessageReceived under the data key sendbird; idling afterwards lets the
        // notification post.
        Robolectric.buildService(FirebaseAppboyService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender").setData(mapOf("sendbird" to push)).build())
        shadowOf(Looper.getMainLooper()).idle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() requires exactly one notification.
        val shown = notifications.allNotifications.single()
        // Its quick replies: OK, clap, and a reply typed in.
        assertEquals(listOf("\uD83D\uDC4D", "\uD83D\uDC4B", "Reply"), shown.actions.map { it.title.toString() })
        // Firing the first action's PendingIntent sends its reply into the channel, after which
        // the notification must be gone.
        shown.actions[0].actionIntent.send()
        idleUntil { riderChat().contains("\uD83D\uDC4D") }
        assertTrue(riderChat().toString(), riderChat().contains("\uD83D\uDC4D"))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theUserReadsTheirReviewOfAReviewedOrder() {
        val orders = myOrders().get()
        // This shop's stored order is expected to be reviewed already, so its review button opens
        // the opinion screen.
        orders.row("Burger Centro").findViewById<View>(R.id.reviewButton).performClick()
        val opinion = opened(ReviewOpinionActivity::class.java).get()
        val shown = texts(opinion.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("Very good burger") })
    }

    /**
     * Two orders, each 20 minutes old: 880009 stays with the pizzeria, and 880011 is moved to shop
     * 5002 with product 70102.
     */
    @Test
    fun theUserTracksTheirOrderInProgressFromMyOrders() = placed(minutesAgo = 20) { placed(minutesAgo = 20, id = 880011L) { burgers ->
        // Burger Centro delivers its orders itself: its order in progress (on the in-progress list, without the previous list's buttons) has no rider to track.
        burgers.addProperty("shopId", 5002)
        burgers.add("items", com.google.gson.JsonParser.parseString("""[{"productId": 70102, "quantity": 1}]"""))
        val orders = myOrders().get()
        // The shop's row is picked only where buttonsContainer is GONE, and its track button must
        // not be shown.
        assertFalse(orders.row("Burger Centro") { it.findViewById<View>(R.id.buttonsContainer).visibility == View.GONE }.findViewById<View>(R.id.trackButton).isShown)
        // The pizzeria's row with a visible track button; the live-tracking request for 880009
        // then confirms which order it follows.
        val track = orders.row("La Pizzería del Puerto") { it.findViewById<View>(R.id.trackButton).isShown }.findViewById<TextView>(R.id.trackButton)
        assertEquals("Track order", track.text.toString())
        track.performClick()
        val map = opened(OrderStatusTrackingActivity::class.java)
        // The tracking screen follows that order.
        assertTrue(idleUntil { SharedBackend.requests().any { it.contains("/orders/880009/liveTracking") } })
        map.pause().stop().destroy()
    } }

    @Test
    fun theUserOpensTheHelpChatFromTheSideMenu() {
        menuItem(R.id.menu_logged_help)
        val chat = opened(ChatActivity::class.java).get()
        val page = shadowOf(chat.findViewById<WebView>(R.id.webViewChat)).lastLoadedUrl
        // The logged-in page carries the user id 424242 and no order id.
        assertTrue(page, page != null && page.contains("/helpcenter/chat?userId=424242") && !page.contains("orderId"))
        // The help page's frame takes the screen under the toolbar (the host's WebView itself measures nothing).
        shadowOf(Looper.getMainLooper()).idle()
        // The WebView's parent frame must be taller than half the decor view: with a 1920 px decor
        // view, it needs more than 960 px.
        val frame = chat.findViewById<WebView>(R.id.webViewChat).parent as View
        assertTrue("${frame.height}", frame.height > chat.window.decorView.height / 2)
    }

    @Test
    fun aGuestOpensTheHelpChatFromTheSideMenu() {
        menuItem(R.id.menu_unlogged_help, logged = false)
        val page = shadowOf(opened(ChatActivity::class.java).get().findViewById<WebView>(R.id.webViewChat)).lastLoadedUrl
        // Opened without logging in, the help page is the guest one.
        assertTrue(page, page != null && page.contains("/helpcenter/chat?guest=true"))
    }

    @Test
    fun theUserAsksForHelpWithTheirOrderFromItsStatusScreen() = placed(minutesAgo = 5) {
        statusOfThePlacedOrder().tapText("Need help with your order?")
        val chat = opened(ChatActivity::class.java).get()
        val page = shadowOf(chat.findViewById<WebView>(R.id.webViewChat)).lastLoadedUrl
        // Unlike the side menu's page, this one also carries orderId=880009.
        assertTrue(page, page != null && page.contains("/helpcenter/chat?userId=424242") && page.contains("orderId=880009"))
    }

    /**
     * Ana's order of a large Muzzarella of the pizzeria placed on the screens paying cash, as soon as
     * possible or at the shop's next pre-order slot; the job runs on the confirmation that opens, and
     * the order leaves the store afterwards.
     */
    private fun ordered(scheduled: Boolean = false, job: (ActivityController<OrderStatusConfirmationActivity>) -> Unit) {
        // A snapshot of the order list. finally removes every order not in it, compared by
        // identity (===), so orders that checkout created are removed even when the job fails.
        val before = account.store.orders().toList()
        try {
            // Fills a cart with the large Muzzarella up to the payment chooser and picks cash,
            // which leads to checkout.
            homeAt().logIn().paymentChooserOfALargeMuzzarella().get().chooseCash()
            val checkout = opened(CheckOutActivity::class.java).get()
            if (scheduled) {
                // The delivery-time row is searched up through its ancestors for a click listener,
                // which it gains only once the pre-order times have loaded.
                val rows = checkout.findViewById<RecyclerView>(R.id.checkout_recycler)
                // The row answers once the shop's pre-order times have loaded: it is enabled and shows "Edit".
                idleUntil(30) { rows.lay(); generateSequence(rows.withText("Delivery time")) { it.parent as? View }.any { it.hasOnClickListeners() } }
                checkout.tapText("Delivery time")
                // The dialog must be the only DeliveryTimeDialog among checkout's fragments.
                val slots = checkout.supportFragmentManager.fragments.filterIsInstance<DeliveryTimeDialog>().single()
                    .requireView().findViewById<RecyclerView>(R.id.listView_ElementPicker_ItemsSingle).apply { lay() }
                // The shop's first pre-order slot ("Between 09:30 and 10:00 h"), after "As soon as possible".
                val slot = slots.findViewHolderForAdapterPosition(1)!!.itemView
                // Starts at the slot's only text view and climbs through its parents to the
                // nearest view with a click listener, which is tapped; the !! fails if there is
                // none.
                var tapped: View? = slot.withText(texts(slot).single())
                while (tapped != null && !tapped.hasOnClickListeners()) tapped = tapped.parent as? View
                tapped!!.performClick()
                settle()
            }
            // The host has no sound decoder: its media player is told the confirmation's sound's length.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
            checkout.tap(R.id.button_confirm_order)
            // The job gets the controller of the confirmation that opens and runs inside the try,
            // so the cleanup always follows it.
            job(opened(OrderStatusConfirmationActivity::class.java))
        } finally {
            account.store.orders().removeIf { placed -> before.none { it === placed } }
        }
    }

    @Test
    fun aUsersFirstOrderAsksHowTheyFoundUsAndTheAnswerIsKept() {
        // Ana has no order yet: hers are set aside while she places her first.
        val hers = account.store.orders().filter { it.get("userId").asLong == 424242L }
        // Takes the user's orders out of the shared store; finally appends them again at the end
        // of the list, not at their old places.
        account.store.orders().removeAll(hers)
        // Every read and removal of exitPollAnswer on this user object is done under
        // synchronized(ana).
        val ana = account.store.userByEmail("ana@test.example")
        try {
            ordered { confirmation ->
                val fragment = confirmation.get().supportFragmentManager.fragments.filterIsInstance<OrderStatusConfirmationFragment>().single()
                fun poll() = fragment.childFragmentManager.fragments.filterIsInstance<ExitPollDialog>().firstOrNull()?.view
                idleUntil { poll() != null }
                val dialog = poll() ?: throw AssertionError("no exit poll on ${texts(confirmation.get().window.decorView)}")
                assertTrue(texts(dialog).toString(), texts(dialog).containsAll(listOf("How did you find out about us?", "Accept")))
                // The options list is laid out by hand so that withText can find the option's row.
                dialog.findViewById<RecyclerView>(R.id.listView_ElementPicker_ItemsSingle).lay()
                dialog.withText("An ad on social media")!!.performClick()
                dialog.findViewById<View>(R.id.buttonPollAccept).performClick()
                idleUntil { synchronized(ana) { ana.has("exitPollAnswer") } }
                val answer = synchronized(ana) { ana.getAsJsonObject("exitPollAnswer") }
                // Compared as the pair (option, position): the chosen option must be 2 at position
                // 1.
                assertEquals(2L to 1, answer?.get("option")?.asLong to answer?.get("position")?.asInt)
            }
        } finally {
            account.store.orders().addAll(hers)
            synchronized(ana) { ana.remove("exitPollAnswer") }
        }
    }

    @Test
    fun theUserOfAnOrderTheShopDeliversItselfIsOfferedToCallTheShopForHelp() = placed(minutesAgo = 5) { order ->
        order.addProperty("shopId", 5002)
        // The order moves to shop 5002 with product 70102, where help offers a call to the shop.
        order.add("items", com.google.gson.JsonParser.parseString("""[{"productId": 70102, "quantity": 1}]"""))
        val status = statusOfThePlacedOrder()
        status.tapText("Need help with your order?")
        // singleOrNull gives null for zero help dialogs or for several, and both cases fail with
        // the screen's texts.
        val help = status.supportFragmentManager.fragments.filterIsInstance<MarketPlaceHelpDialog>().singleOrNull()?.view
            ?: throw AssertionError("no help dialog on ${texts(status.window.decorView)}")
        assertTrue(texts(help).toString(), texts(help).contains("For help with this order call 29001234"))
        help.withText("Call the shop")!!.performClick()
        // The main looper runs on, as it does after a user's tap: it lets the buttons' debouncer take taps again.
        settle()
        // Drains recorded starts up to the first dial intent, whose data must be the tel: URI of
        // the number the dialog shows.
        val dial = generateSequence { shadowOf(status).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }
        assertEquals(Intent.ACTION_DIAL to "tel:29001234", dial?.action to dial?.data?.toString())
    }

    // The rules of the order screens whose faults were mended, from the app's start.

    @Test
    fun theReceiptFromTheStatusDetailNumbersTheOrderAndAddsTheShippingToTheSubtotal() = placed(minutesAgo = 5) { order ->
        // Burger Centro charges $60 for the delivery of its two burgers.
        order.addProperty("shopId", 5002)
        // Two of product 70102 at shop 5002; the rows expected below add up as Subtotal $840 +
        // Shipping $60 = Total $900.
        order.add("items", com.google.gson.JsonParser.parseString("""[{"productId": 70102, "quantity": 2}]"""))
        statusOfThePlacedOrder().tapText("Detail")
        val receipt = opened(OrderStatusReceiptActivity::class.java).get()
        assertTrue(texts(receipt.window.decorView).toString(), texts(receipt.window.decorView).contains("Order #880009"))
        val tickets = receipt.findViewById<RecyclerView>(R.id.recyclerViewTicket).apply { lay() }
        // The ticket rows are read from the list's attached children in order, each as a
        // name-to-price pair.
        val rows = (0 until tickets.childCount).map { tickets.getChildAt(it) }
            .map { it.findViewById<android.widget.TextView>(R.id.txtReceiptTicketName).text.toString() to it.findViewById<android.widget.TextView>(R.id.txtReceiptTicketPrice).text.toString() }
        assertEquals(listOf("Subtotal" to "\$840", "Shipping" to "\$60", "Total" to "\$900"), rows)
    }

    @Test
    fun aScheduledOrdersConfirmationSaysItIsScheduledAndItsStatusGoesBackToTheReloadedHome() = ordered(scheduled = true) { confirmation ->
        val shown = texts(confirmation.get().window.decorView)
        assertTrue(shown.toString(), shown.contains("Your scheduled order was received"))
        confirmation.get().tapText("Follow your order")
        val status = opened(OrderStatusActivity::class.java)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // count() drains every activity start recorded so far, so the search after pressing back
        // sees only the starts that back caused.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        status.get().onBackPressed()
        val home = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LauncherActivity::class.java.name }
        // Back must start the launcher with FLAG_ACTIVITY_CLEAR_TASK set; the bitwise and tests
        // that one flag whatever others are set.
        assertTrue(home != null && home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
