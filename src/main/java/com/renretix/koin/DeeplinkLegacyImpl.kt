/*
 * Adapts a DeepLinkDelegate built over AppDeepLinkModuleLoader to the LegacyDeeplinkDelegate
 * interface by forwarding activity dispatch and URI support checks to it unchanged.
 */
package com.renretix.koin

import android.app.Activity
import com.airbnb.deeplinkdispatch.DeepLinkResult
import com.renretix.access.splash.DeepLinkDelegate
import com.renretix.deeplinks.AppDeepLinkModuleLoader
import com.renretix.routing.businesslogic.legacy.LegacyDeeplinkDelegate

class DeeplinkLegacyImpl : LegacyDeeplinkDelegate {

    /**
     * One delegate is created with each DeeplinkLegacyImpl instance and reused for every call on
     * it.
     */
    val deepLinkDelegate = DeepLinkDelegate(AppDeepLinkModuleLoader())

    override fun dispatchFrom(activity: Activity): DeepLinkResult = deepLinkDelegate.dispatchFrom(activity)

    override fun supportsUri(data: String) = deepLinkDelegate.supportsUri(data)

}
