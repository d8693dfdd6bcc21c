/*
 * Builds a user-account deeplink to the integrated register/login path and hands it to the router
 * with the given activity.
 */
package com.renretix.auth

import android.app.Activity
import com.renretix.routing.businesslogic.DeeplinkBuilder
import com.renretix.routing.businesslogic.DeeplinkRouter

class UserAccountDeepLink(private val deepLinkRouter: DeeplinkRouter) {
    fun goToIntegratedRegisterLogin(activity: Activity, origin: String) {
        // The origin is inserted into the query string as is, with no encoding.
        val integratedRegisterLoginPath = "integrated-register-login?origin=$origin"
        val deeplink = DeeplinkBuilder().host("user-account").path(integratedRegisterLoginPath).build(false)

        deepLinkRouter.resolveDeeplink(activity, deeplink, false)
    }
}
