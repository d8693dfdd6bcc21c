/*
 * Sends pushes straight into FirebaseAppboyService.onMessageReceived, with BackendRule serving the
 * backend for the class and Koin stopped after each test. One test taps the shown notification,
 * builds SplashActivity from the link it opens and waits for the sign-in screen. The other
 * registers an OrderStatusPushNotificationListener and expects only the push whose link path is
 * orderStatus to reach it. nextScreen polls for the next started activity while the main looper
 * advances.
 */
package com.renretix.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.renretix.access.splash.SplashActivity
import com.renretix.commons.orders.OrderStatusNotificationHandler
import com.renretix.commons.orders.OrderStatusPushNotificationListener
import com.renretix.notifications.services.FirebaseAppboyService
import com.renretix.utils.Preferences
import com.renretix.vouchers.delivery.deeplinks.AuthResultReceiverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.renretix.routing.BackendRule
import org.junit.ClassRule

/** The push jobs from the app's start: pushes arrive through the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Created while the test instance is built, so it runs in this test's application and Koin
     * graph.
     */
    private val service = Robolectric.buildService(FirebaseAppboyService::class.java).create().get()

    /** Each test's application starts Koin again. */
    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun aTappedPushOpensItsLinkThroughTheSplash() {
        val link = "renretix://renretix.com/mycoupons/couponCode=LUNCH"
        // The custom-layout flag in extra leads to one shown notification; single fails if none or
        // several were posted.
        service.onMessageReceived(push("extra" to """{"use_custom_notification_layout":true,"t":"Lunch"}""", "uri" to link))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

        // Sending the PendingIntent records its activity start on the application shadow, where
        // nextStartedActivity reads it.
        shown.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse(link), opened.data)
        // resolveActivity maps the link intent to the activity the manifest declares for it, which
        // must be the splash.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        // The splash initialises the app against the backend, then routes the coupon link: a
        // signed-out user who has seen the walkthrough is asked to sign in first.
        Preferences.showWalkthroughScreen = false
        // Preferences is set before the splash is built, so the splash's routing reads the
        // walkthrough as already seen.
        Robolectric.buildActivity(SplashActivity::class.java, opened).setup()
        assertEquals(AuthResultReceiverActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun onlyAnOrderStatusSilentPushReachesTheOrderScreen() {
        // Three pushes go in and exactly one call must arrive.
        var arrived = 0
        val screen = object : OrderStatusPushNotificationListener {
            override fun updateContentByPushNotificationArrived() {
                arrived++
            }
        }
        GlobalContext.get().koin.get<OrderStatusNotificationHandler>().setPushNotificationListener(screen)

        // A path other than orderStatus must not reach the listener.
        service.onMessageReceived(push("uri" to "renretix://renretix.com/mycoupons"))
        // A plain push whose link has no path at all.
        service.onMessageReceived(push("uri" to "renretix://newsfeed"))
        service.onMessageReceived(push("uri" to "renretix://renretix.com/orderStatus"))
        // The listener may be reached through posted main-looper work, so the count is read only
        // after idle.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, arrived)
    }

    /** The next screen the app starts, once the backend's answers have arrived. */
    private fun nextScreen(): Intent? {
        // Up to 50 rounds of 200 ms of looper time and a 100 ms real sleep, which gives answers
        // from the backend time to arrive; returns null if nothing starts.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender").setData(mapOf(*data)).build()

    companion object {
        // As a class rule the backend is set up once before the first test and torn down after the
        // last.
        @ClassRule @JvmField val backend = BackendRule()
    }
}
