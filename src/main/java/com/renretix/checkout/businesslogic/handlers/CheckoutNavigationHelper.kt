/*
 * Builds a vertical deep link from a business id and the app domain, then launches it through the
 * navigation command.
 */
package com.renretix.checkout.businesslogic.handlers

import android.app.Activity
import android.content.Context
import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.baseui.utils.DeeplinkUtils
import com.renretix.commons.properties.AppProperties

internal class CheckoutNavigationHelper(
    val navigation: NavigationCommandI,
    private val appProperties: AppProperties
) {

    @Throws(RuntimeException::class)
    fun toVerticalUsingDeepLink(context: Context, businessId: String) {
        // Only an Activity context is accepted; any other context, such as an application context,
        // throws RuntimeException and nothing is launched.
        if (context is Activity) {
            navigation.launchDeeplink(
                context,
                DeeplinkUtils.buildVerticalDeeplink(
                    vertical = businessId,
                    domain = appProperties.getAppDomain()
                )
            )
        } else {
            throw RuntimeException("context not is activity instance")
        }
    }
}
