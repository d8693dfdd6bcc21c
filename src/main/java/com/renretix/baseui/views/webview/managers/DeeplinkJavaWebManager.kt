package com.renretix.baseui.views.webview.managers

import android.app.Activity

import com.renretix.routing.businesslogic.DeeplinkRouter

import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * This class manage the logic associated with deeplink resolve
 */
class DeeplinkJavaWebManager : KoinComponent {
    /**
     * This stays null until init runs, and resolveDeeplink then hands null to the router.
     */
    private var contextActivity: Activity? = null
    private var originalUrl: String? = null

    private val deeplinkRouter: DeeplinkRouter by inject()

    /**
     * @param url: target for deeplink
     * @return true if url can be managed by application
     */
    fun canResolve(url: String?): Boolean {
        return deeplinkRouter.canResolve(url)
    }

    /**
     * @param originalUrl: URL of the content, never accepted by [isAccepted]
     * @param contextActivity: the context being used to resolve the deeplink
     */
    fun init(originalUrl: String?, contextActivity: Activity?) {
        this.originalUrl = originalUrl
        this.contextActivity = contextActivity
    }

    /**
     * @param url to evaluate
     * @param webViewTarget that must be present on url to be valid
     * @return a boolean indicating if the url must be opened on this web view
     */
    fun isAccepted(url: String?, webViewTarget: String = WEB_VIEW_TARGET): Boolean {
        return !url.isNullOrEmpty() && url.contains(webViewTarget, ignoreCase = true) && url != originalUrl
    }

    /**
     * @param url: target to resolve
     */
    fun resolveDeeplink(url: String?) {
        deeplinkRouter.resolveDeeplink(contextActivity, url)
    }

    companion object {
        const val WEB_VIEW_TARGET = "webview"
    }
}
