/*
 * Opens the checkout screen by building a checkout/main deeplink and handing it to the shared
 * DeeplinkRouter, rather than starting an activity directly.
 */
package com.renretix.activities.checkout.deeplinks

import android.app.Activity
import com.renretix.routing.businesslogic.DeeplinkBuilder
import com.renretix.routing.businesslogic.DeeplinkRouter
import org.koin.java.KoinJavaComponent

object CheckoutDeeplink {
    /**
     * Koin's inject returns a Lazy, so the router is looked up on first navigation rather than
     * when this object is initialized.
     */
    private val deeplinkRouter: Lazy<DeeplinkRouter> = KoinJavaComponent.inject(DeeplinkRouter::class.java)

    @JvmStatic
    fun goToCheckoutByDeeplink(activity: Activity, comeFromShopDetail: Boolean) {
        val deeplink: String =
            DeeplinkBuilder()
                .host("checkout")
                .path("main")
                .queryParam("comeFromShopDetail", comeFromShopDetail.toString())
                .build(false)

        deeplinkRouter.value.resolveDeeplink(activity, deeplink, false)
    }
}
