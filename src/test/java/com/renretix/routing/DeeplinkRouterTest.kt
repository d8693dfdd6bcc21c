package com.renretix.routing

import androidx.activity.ComponentActivity
import com.airbnb.deeplinkdispatch.Parser
import com.renretix.raf.delivery.deeplinks.RafDeepLinkHandler
import com.renretix.review.deeplinks.ReviewDeepLinkHandler
import com.renretix.shoplist.navigation.ShopDetailDeepLinkHandler
import com.renretix.useraccount.deeplink.UserAccountDeepLinkHandler
import com.renretix.wallet.delivery.deeplinks.WalletHomeDeepLinkHandler
import com.renretix.wallet_npo.bills.deeplinks.BillDeepLinkHandler
import com.renretix.deeplinks.activities.MyOrdersDeeplinkerActivity
import com.renretix.routing.businesslogic.DeeplinkRouter
import com.renretix.vouchers.delivery.deeplinks.AuthResultReceiverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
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
    fun theSitesLinksReachEachFeaturesLoader() {
        val loaders = KoinJavaComponent.get(List::class.java, named("deeplinkHandlers")).filterIsInstance<Parser>()
        mapOf(
            "user-account/integrated-register-login" to UserAccountDeepLinkHandler::class.java,
            "wallet/home" to WalletHomeDeepLinkHandler::class.java,
            "bills/home" to BillDeepLinkHandler::class.java,
            "raf" to RafDeepLinkHandler::class.java,
            "review" to ReviewDeepLinkHandler::class.java,
            "shop_detail/5001" to ShopDetailDeepLinkHandler::class.java,
        ).forEach { (path, handler) ->
            listOf("https://www.renretix.com.uy/", "https://www.appetito24.com.pa/", "domicilios://www.domicilios.com.ec/").forEach { site ->
                assertEquals(site + path, handler, loaders.firstNotNullOfOrNull { it.parseUri(site + path) }?.activityClass)
            }
        }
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
}
