/*
 * Follows a push notification's link from the notification handler to the screen it names.
 * openNotification gets an intent whose "uri" extra carries the link, and the app starts the
 * splash. Once the splash is built and set up, it starts the orders deeplinker.
 */
package com.renretix.deeplinks

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.renretix.access.splash.SplashActivity
import com.renretix.commons.flows.NotificationRedirectFlows
import com.renretix.deeplinks.activities.MyOrdersDeeplinkerActivity
import com.renretix.routing.AppBackend
import com.renretix.routing.awaitStart
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushLinkTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun aPushUriOpensItsScreenThroughTheSplash() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        KoinJavaComponent.get(NotificationRedirectFlows::class.java)
            .openNotification(app, Intent().putExtra("uri", "renretix://myOrders?o=abc"), null)

        // The started intent is nullable, and the !! fails the test if no splash was started.
        val splash = awaitStart(SplashActivity::class.java)!!
        // The splash is built from that intent, so it sees the push's extras.
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()

        // After the app's initialisation the splash routes the push's link.
        assertNotNull(awaitStart(MyOrdersDeeplinkerActivity::class.java))
    }
}
