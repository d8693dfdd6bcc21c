package com.renretix.routing

import androidx.activity.ComponentActivity
import com.renretix.deeplinks.activities.MyOrdersDeeplinkerActivity
import com.renretix.routing.businesslogic.DeeplinkRouter
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.vouchers.delivery.deeplinks.AuthResultReceiverActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each test makes the application again, so the second one also sees the loaders join a restarted Koin. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkRouterTest {

    @get:Rule val backend = AppBackend()

    private val router get() = KoinJavaComponent.get(DeeplinkRouter::class.java)

    @Test
    fun aLinkResolvesThroughAFeatureLoaderOrTheLegacyRoute() {
        assertTrue(router.canResolve("renretix://mycoupons"))
        assertTrue(router.canResolve("https://www.renretix.com.uy/myOrders"))
        assertFalse(router.canResolve("renretix://nowhere"))
        assertFalse(router.canResolve(null))
    }

    @Test
    fun aFeatureLinkGoesToItsHandlerAndAnAppLinkToItsDeeplinker() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        router.resolveDeeplink(activity, "renretix://mycoupons", false)
        // Logged out, the vouchers handler asks for a login first.
        assertNotNull(awaitStart(AuthResultReceiverActivity::class.java))

        router.resolveDeeplink(activity, "renretix://myOrders", false)
        assertNotNull(awaitStart(MyOrdersDeeplinkerActivity::class.java))
    }

    @Test
    fun aLinkOpenedAgainWithoutAPlaceIsKeptForTheHomeAgain() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        fun kept() = router.resolveDeeplink(activity, "renretix://www.renretix.com.uy/product-list?tags_id=78", false)
            .let { awaitStart(LauncherActivity::class.java)!!.getBooleanExtra("is_deeplinking", false) }
        // Without a place the home keeps the link; its own replay of it goes home alone.
        assertTrue(kept())
        assertFalse(kept())
        // The user opens the same link again later: the home keeps it again.
        assertTrue(kept())
    }
}
