/*
 * Handles the integrated register/login deep link in its app, host-less and web forms by starting
 * authentication. The origin value is read from the handler's uri, and authentication is required
 * only when the link came from checkout.
 */
package com.renretix.useraccount.deeplink

import android.app.Activity
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler

@AppDeepLink("/user-account/integrated-register-login", "/user-account/integrated-register-login/origin={origin}")
@NoHostDeepLink("//user-account/integrated-register-login", "//user-account/integrated-register-login/origin={origin}")
@WebDeepLink("/user-account/integrated-register-login", "/user-account/integrated-register-login/origin={origin}")
class UserAccountDeepLinkHandler(
    private val userActivationFlows: UserActivationFlows,
    private val deepLinkParamsParser: DeepLinkParamsParser
) : BaseDeeplinkHandler() {
    companion object {
        private const val CART_ORIGIN = "checkout"
    }

    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        val origin = findOrigin()
        // For example, "origin=checkout" gives true, while a missing origin gives null and
        // therefore false.
        val needToAuthenticate = origin == CART_ORIGIN
        userActivationFlows.goToAuthentication(source, origin, needToAuthenticate)
    }

    private fun findOrigin(): String? = deepLinkParamsParser.getParam(uri.toString(), "origin")
}
