/*
 * Declares the navigation calls the legacy deeplink handler makes to open screens, deprecated for
 * any other use.
 */
package com.renretix.routing.commons

import android.app.Activity

/**
 *  Navigation contract used ONLY by Legacy deeplink handler implementation
 */
@Deprecated("Used ONLY by Legacy deeplink handler implementation")
interface DeeplinkLegacyNavigationResolver {

    fun gotoLogistic(activity: Activity?, code: String, data: String?)

    fun gotoOrderReview(activity: Activity, pushReceived: Boolean, userHash: String?, orderHash: String?, channel: String)

    fun goToAuthenticateWithOrder(activity: Activity?, userHash: String?, orderHash: String?)

    fun gotoBrowserLink(activity: Activity?, url: String?)

    /**
     * The empty default body lets implementations skip this; the call then does nothing.
     */
    fun gotoShopList(activity: Activity) {}

    /**
     * Callers that omit isPush pass true.
     */
    fun gotoOrders(activity: Activity, isPush: Boolean = true)
}
