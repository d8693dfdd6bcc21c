/*
 * Routes a deeplink URL to a handler. The first routing handler whose parseUri returns an entry
 * wins; when none matches, the legacy handler takes the URL. canResolve only reports whether some
 * handler would match. resolveDeeplink takes the URL from its argument or from the activity's
 * intent, picks a handler the same way and runs it. The handler for a parsed entry is fetched from
 * Koin by the entry's activityClass, so that class must be registered there as a
 * BaseDeeplinkHandler.
 */
package com.renretix.routing.businesslogic.managers

import android.app.Activity
import android.content.Intent
import com.airbnb.deeplinkdispatch.Parser
import com.renretix.routing.businesslogic.DeeplinkRouter
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler
import com.renretix.routing.businesslogic.handlers.InvalidDeepLinkHandler
import com.renretix.routing.businesslogic.legacy.LegacyDeeplinkHandler
import org.koin.java.KoinJavaComponent

/**
 * Implementation for deeplink routing.
 *
 * Given a list of [routingHandlers] and a [legacyDeeplinkHandler] finds the
 * routing handler able to parse the uri and delegates execution of the destination to the
 * [BaseDeeplinkHandler] instance resolved for the parsed entry, falling back to the
 * [legacyDeeplinkHandler] otherwise.
 */
internal class DeeplinkRouterImpl(
    private val routingHandlers: List<BaseDeeplinkHandler>,
    private val legacyDeeplinkHandler: LegacyDeeplinkHandler
) : DeeplinkRouter {

    override fun canResolve(url: String?): Boolean {
        if (url == null) return false
        // Every routing handler must also implement Parser for this cast to hold. The first
        // handler returning a non-null entry wins, so list order sets precedence.
        val handler = (routingHandlers as List<Parser>).firstOrNull { it.parseUri(url) != null }
        val parsedHandler = handler?.parseUri(url)
        return (parsedHandler != null || legacyDeeplinkHandler.canResolveDeeplink(url))
    }

    override fun resolveDeeplink(activity: Activity?, url: String?, finishActivity: Boolean) {
        // A null url is read from activity.intent.data, and fromIntent is then true. A null
        // activity does nothing.
        activity?.let { route(activity, url ?: getUri(activity.intent), url == null, finishActivity) }
    }

    private fun route(activity: Activity, uri: String?, fromIntent: Boolean, finishActivity: Boolean) {
        // Stays InvalidDeepLinkHandler only when neither the argument nor the intent supplies a
        // URI.
        var handler: BaseDeeplinkHandler = InvalidDeepLinkHandler()
        if (uri != null) {
            val parser = (routingHandlers as List<Parser>).firstOrNull { it.parseUri(uri) != null }
            val entry = parser?.parseUri(uri)
            handler = if (entry != null) {
                KoinJavaComponent.get(entry.activityClass) as BaseDeeplinkHandler
            } else {
                legacyDeeplinkHandler
            }
        }
        handler.evaluateAndExecute(activity, uri = uri, fromIntent = fromIntent, finishActivity = finishActivity)
    }

    private fun getUri(intent: Intent?) = intent?.data?.toString()

    private fun extractFlags(intent: Intent?): IntArray = intent?.let { IntArray(1) { intent.flags } } ?: IntArray(0)
}
