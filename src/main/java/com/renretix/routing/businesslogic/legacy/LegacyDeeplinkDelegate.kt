package com.renretix.routing.businesslogic.legacy

import android.app.Activity
import com.airbnb.deeplinkdispatch.DeepLinkResult

/**
 * Dispatches the links that the app's DeepLink annotated activities declare.
 */
@Deprecated("Used ONLY by Legacy deeplink handler implementation")
interface LegacyDeeplinkDelegate {
    fun dispatchFrom(activity: Activity): DeepLinkResult

    fun supportsUri(data: String): Boolean
}
