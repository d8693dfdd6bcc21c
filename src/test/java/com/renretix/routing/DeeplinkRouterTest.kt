package com.renretix.routing

import com.renretix.routing.businesslogic.DeeplinkRouter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * The app's start joins each feature's link loader to the router: a link that a feature registers
 * resolves, one that neither a loader nor the legacy route knows does not.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkRouterTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun theRouterResolvesTheLinksTheFeaturesRegisterAtStart() {
        val router = KoinJavaComponent.get(DeeplinkRouter::class.java)

        assertTrue(router.canResolve("appetito24://appetito24.com/mycoupons/couponCode=WELCOME"))
        assertFalse(router.canResolve("https://example.org/nothing/here"))
        assertFalse(router.canResolve(null))
    }
}
