/*
 * Exercises the order screens against the fake server of the AppBackend rule. Each test logs in
 * from the home, then opens the order status, the help chat or a status link. It then checks which
 * server paths were requested and which screen or dialog appears. asked waits through idleUntil
 * until a recorded request contains the path.
 */
package com.renretix.orderstatus

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.activities.chat.ChatActivity
import com.renretix.activities.chat.ChatFragment
import com.renretix.commons.flows.orderstatus.OrderStatusFlows
import com.renretix.orderstatus.view.activities.OrderStatusActivity
import com.renretix.orderstatus.view.dialogs.ErrorDialog
import com.renretix.routing.awaitStart
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.useraccount.texts
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.renretix.routing.AppBackend
import com.renretix.routing.followScreens
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.routing.runApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** The order screens a user reaches from a link or a tap ask the server for the order, and tell the user when they cannot show it. */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {

    @get:Rule val backend = AppBackend()

    /**
     * A substring match: "/order-status/orders/42" would also match a request for order 420.
     */
    private fun asked(path: String) = idleUntil { backend.server.requests().any { it.contains(path) } }

    @Test
    fun theStatusAsksTheServerForTheOrder() {
        val home = homeAt().logIn().get()
        val flows = KoinJavaComponent.get(OrderStatusFlows::class.java)
        // As a tap on an order of the home's carousel opens it.
        flows.gotoOrderStatus(home, 42, "home")
        // The request is checked only after followScreens has run the screens that gotoOrderStatus
        // started.
        followScreens()
        assertTrue(asked("/order-status/orders/42"))
    }

    @Test
    fun theStatusAlreadyOpenShowsTheOrderANewIntentAsksFor() {
        val home = homeAt().logIn().get()
        val flows = KoinJavaComponent.get(OrderStatusFlows::class.java)
        // Built straight from the flows' intent, so the status screen is already running when
        // newIntent is delivered to it.
        val status = Robolectric.buildActivity(OrderStatusActivity::class.java, flows.getOrderStatusIntent(home, 42, "home")).setup()
        assertTrue(asked("/order-status/orders/42"))
        // As a push for another order reaches the screen while it is open.
        status.newIntent(flows.getOrderStatusIntent(home, 43, "push"))
        // The open screen must request the order of the new intent, 43, and not only the 42 it
        // started with.
        assertTrue(asked("/order-status/orders/43"))
    }

    @Test
    fun theHelpLinkWithoutAnOrderOpensTheHelpChat() {
        homeAt().logIn()
        // runApp opens the link and screens holds the activities it brought up; with no orderId
        // the last one must be ChatActivity with a ChatFragment added.
        val chat = runApp("renretix://onlinehelp").screens.last() as FragmentActivity
        assertEquals(ChatActivity::class.java, chat::class.java)
        assertTrue(chat.supportFragmentManager.fragments.any { it is ChatFragment && it.isAdded })
        assertTrue(asked("/helpcenter/url"))
    }

    @Test
    fun theHelpLinkWithAnEmptyOrderOpensTheHelpChat() {
        homeAt().logIn()
        // An orderId with an empty value must lead to the same chat as no orderId.
        val chat = runApp("renretix://onlinehelp?orderId=").screens.last()
        assertEquals(ChatActivity::class.java, chat::class.java)
    }

    @Test
    fun theStatusOfAnOrderThatIsNotTheUsersSaysItCouldNotLoadItAndAcceptGoesBackToTheHome() {
        homeAt().logIn()
        // until stops runApp once OrderStatusActivity is started; the test then builds that screen
        // itself from the single recorded intent.
        val link = runApp("renretix://orderStatus?orderId=42", until = OrderStatusActivity::class.java)
        val status = Robolectric.buildActivity(OrderStatusActivity::class.java, link.startedOf(OrderStatusActivity::class.java).single()).setup().get()
        // Looked up anew on each call because the ErrorDialog fragment appears only after the
        // server's answer.
        fun dialog() = status.supportFragmentManager.fragments.filterIsInstance<ErrorDialog>().firstOrNull()?.view
        idleUntil { dialog() != null }
        val shown = dialog() ?: throw AssertionError("no error dialog")
        assertEquals(listOf("Something went wrong", "We couldn't load your order. Try again in a few minutes.", "Retry", "Accept"), texts(shown))
        // count forces the sequence, draining every recorded start, so awaitStart sees only what
        // the accept tap starts.
        generateSequence { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity }.count()
        shown.findViewById<View>(R.id.acceptButton).performClick()
        // Accept must lead back to LauncherActivity.
        assertTrue(awaitStart(LauncherActivity::class.java) != null)
    }
}
