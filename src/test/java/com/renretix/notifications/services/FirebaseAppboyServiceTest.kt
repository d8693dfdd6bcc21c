/*
 * Feeds RemoteMessage data into FirebaseAppboyService and inspects the NotificationManager shadow.
 * With the custom-layout flag true, one notification is expected; its RemoteViews inflate with
 * tvTitle and tvDescription taken from the extra JSON's "t" and "a", and its tap intent carries
 * the push's uri. With the flag false, no notification may be shown, and the message must reach
 * the SilentPush callback added to SilentPushManager as an Intent carrying its data.
 */
package com.renretix.notifications.services

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.renretix.R
import com.renretix.notifications.businesslogic.push.SilentPush
import com.renretix.notifications.businesslogic.push.SilentPushManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.renretix.routing.BackendRule
import org.junit.ClassRule

@RunWith(RobolectricTestRunner::class)
class FirebaseAppboyServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Created while the test instance is built, inside this test's application and Koin graph.
     */
    private val service = Robolectric.buildService(FirebaseAppboyService::class.java).create().get()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Each test's application starts Koin again. */
    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun aCustomLayoutPushIsShownWithItsTextsAndOpensItsLink() {
        service.onMessageReceived(push(
            "extra" to """{"use_custom_notification_layout":true,"t":"Lunch time","a":"20% off today"}""",
            "uri" to "renretix://shop?id=7"
        ))

        val shown = notifications.allNotifications.single()
        // RemoteViews.apply inflates the notification's custom layout into real views under a
        // throwaway parent, so its texts can be read.
        val layout = shown.contentView.apply(app, FrameLayout(app))
        assertEquals("Lunch time", layout.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("20% off today", layout.findViewById<TextView>(R.id.tvDescription).text.toString())
        // savedIntent is the Intent wrapped in the PendingIntent; its data must be the push's uri.
        assertEquals(Uri.parse("renretix://shop?id=7"), shadowOf(shown.contentIntent).savedIntent.data)
    }

    @Test
    fun aPushNoBuilderTakesGetsAppboysHandlingAndReachesTheRegisteredScreens() {
        val received = mutableListOf<Intent?>()
        val screen = object : SilentPush {
            override fun onReceiveSilentPush(intent: Intent?) {
                received.add(intent)
            }
        }
        GlobalContext.get().koin.get<SilentPushManager>().addCallback(screen)

        service.onMessageReceived(push("extra" to """{"use_custom_notification_layout":false}""", "orderId" to "42"))
        // The callback may be reached through posted main-looper work, so the looper is drained
        // before received is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(notifications.allNotifications.isEmpty())
        // The push's orderId must arrive as a string extra of the delivered Intent; single also
        // fails if the callback ran twice.
        assertEquals("42", received.single()?.getStringExtra("orderId"))
    }

    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender").setData(mapOf(*data)).build()

    /** The chain's chat builder asks the flag service whether chat pushes take replies. */
    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }
}
