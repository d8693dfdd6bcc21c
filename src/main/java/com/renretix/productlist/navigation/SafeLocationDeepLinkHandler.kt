package com.renretix.productlist.navigation

import android.app.Activity
import android.net.Uri

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.deeplinks.DeepLink
import com.renretix.models.models.deeplinks.DeepLinkType
import com.renretix.models.models.location.Coordinates
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler

import org.koin.core.inject

abstract class SafeLocationDeepLinkHandler : BaseDeeplinkHandler() {

    private val locationDataRepository: LocationDataRepository by inject()
    val currentCoordinate get() = locationDataRepository.currentCoordinates
    private val session: Session by inject()

    /**
     * (0.0, 0.0) counts as "no location". Either component being non-zero counts as a real
     * coordinate.
     */
    protected fun Coordinates.isNonDefaultValue() = this.lat != 0.0 || this.lng != 0.0

    protected fun navigateUsingLegacyDeepLink(source: Activity, uri: Uri?) {
        // lastUrl lives in the companion, so every handler shares it. The home's replay of the
        // stored URL goes straight home instead of storing it again, and is forgotten so that the
        // user can open the same link later. A null uri compares as the string "null".
        if (lastUrl == uri.toString()) {
            lastUrl = null
            applicationFlows.gotoHome(source)
        } else {
            lastUrl = uri.toString()
            var deepLink = DeepLink()
            deepLink.type = DeepLinkType.DEEPLINK_DEFERRED
            deepLink.completeUrl = uri.toString()
            // The deep link is stored in the session as deferred before the home flow starts.
            session.setDeepLink(deepLink)
            applicationFlows.gotoHomeDeepLink(source)
        }
    }

    companion object {
        private var lastUrl: String? = null
    }
}
