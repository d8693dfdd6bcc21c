/*
 * Handles product-list deep links that arrive in three link forms. If the link's URI is missing,
 * the failure callback runs. If a location is known, the nav controller opens the link, and a
 * false result also runs the callback. Otherwise the link takes the shared legacy route through
 * home.
 */
package com.renretix.productlist.navigation

import android.app.Activity
import android.net.Uri

import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.productlist.navigation.controller.ProductListNavController

import org.koin.core.inject

@NoHostDeepLink("//product-list")
@WebDeepLink("/product-list")
@AppDeepLink("/product-list")
internal class ProductListDeepLinkHandler : SafeLocationDeepLinkHandler() {

    private val navController: ProductListNavController by inject()

    private fun navigate(source: Activity, data: Uri, failedEvaluation: (() -> Unit)?) {
        if (!navController.openDeepLink(source, data, DEEP_LINK_ORIGIN)) {
            failedEvaluation?.invoke()
        }
    }

    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        uri?.let {
            // A coordinate of exactly 0.0, 0.0 counts as no location; a nonzero lat or lng alone
            // is enough.
            if (currentCoordinate.isNonDefaultValue()) {
                navigate(source, it, failedEvaluation)
            } else {
                navigateUsingLegacyDeepLink(source, uri)
            }
        } ?: failedEvaluation?.invoke()
    }

    companion object {
        private const val DEEP_LINK_ORIGIN = "deeplink"
    }
}
