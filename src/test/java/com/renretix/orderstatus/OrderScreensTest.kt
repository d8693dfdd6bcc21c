package com.renretix.orderstatus

import androidx.fragment.app.FragmentActivity
import com.renretix.activities.chat.ChatActivity
import com.renretix.activities.chat.ChatFragment
import com.renretix.commons.flows.orderstatus.OrderStatusFlows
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

/** The order screens a user reaches from a link or a tap ask the server for the order (the backend serves no order call yet). */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {

    @get:Rule val backend = AppBackend()

    private fun asked(path: String) = idleUntil { backend.server.requests().any { it.contains(path) } }

    @Test
    fun theStatusAsksTheServerForTheOrder() {
        val home = homeAt().logIn().get()
        val flows = KoinJavaComponent.get(OrderStatusFlows::class.java)
        // As a tap on an order of the home's carousel opens it.
        flows.gotoOrderStatus(home, 42, "home")
        followScreens()
        assertTrue(asked("/order-status/orders/42"))
    }

    @Test
    fun theHelpLinkWithoutAnOrderOpensTheHelpChat() {
        homeAt().logIn()
        val chat = runApp("renretix://onlinehelp").screens.last() as FragmentActivity
        assertEquals(ChatActivity::class.java, chat::class.java)
        assertTrue(chat.supportFragmentManager.fragments.any { it is ChatFragment && it.isAdded })
        assertTrue(asked("/helpcenter/url"))
    }
}
