package com.renretix.shoplist.navigation

import android.app.Activity
import android.net.Uri
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.deeplinks.DeepLink
import com.renretix.models.models.deeplinks.DeepLinkType
import com.renretix.models.models.location.Coordinates
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler
import org.koin.core.inject

abstract class SharedDeepLinkHandler : BaseDeeplinkHandler() {
    private val locationDataRepository: LocationDataRepository by inject()
    private val session: Session by inject()

    val currentCoordinate: Coordinates
        get() = locationDataRepository.currentCoordinates

    /**
     * Only 0,0 counts as an unset location; one zero axis is still a real position.
     */
    protected fun Coordinates.isNonDefaultValue() =
        this.lat != 0.0 || this.lng != 0.0

    protected fun navigateUsingLegacyDeepLink(source: Activity, uri: Uri?) {
        // lastUrl is shared by all handlers. The home's replay of the stored URI goes to plain
        // home, once: it is then forgotten, so the user can open the same link again. A null uri
        // becomes "null", so repeated null uris also match.
        if (lastUrl == uri.toString()) {
            lastUrl = null
            applicationFlows.gotoHome(source)
        } else {
            lastUrl = uri.toString()
            session.deepLink = DeepLink().apply {
                type = DeepLinkType.DEEPLINK_DEFERRED
                this.completeUrl = uri.toString()
            }
            applicationFlows.gotoHomeDeepLink(source)
        }
    }

    companion object {
        private var lastUrl: String? = null
    }
}
