/*
 * Handles pickup deep links: when the current location is not 0,0 it asks the pickup navigation
 * controller to open the map for the link's uri, otherwise it hands the uri to the shared legacy
 * home route.
 */
package com.renretix.shoplist.navigation

import android.app.Activity
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.shoplist.navigation.controller.PickUpNavigationController
import org.koin.core.KoinComponent
import org.koin.core.inject

@NoHostDeepLink("//pickup")
@AppDeepLink("/pickup")
@WebDeepLink("/pickup")
class PickUpMapDeepLinkHandler : SharedDeepLinkHandler(), KoinComponent {
    private val navigationController: PickUpNavigationController by inject()

    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        if(currentCoordinate.isNonDefaultValue()) {
            navigate(source, failedEvaluation)
        } else {
            navigateUsingLegacyDeepLink(source, uri)
        }
    }

    private fun navigate(source: Activity, failedEvaluation: (() -> Unit)?) {
        // A false result from openMap runs the caller's failure callback, if one was given.
        if (!navigationController.openMap(source, uri)) {
            failedEvaluation?.invoke()
        }
    }
}
