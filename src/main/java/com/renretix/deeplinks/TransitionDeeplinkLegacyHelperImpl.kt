/*
 * Stores referrer tracking for the legacy referrer-tracking interface in Preferences. It reads and
 * writes a whole GTMTracking object, and records an SEO referrer host taken from a referrer Uri.
 * Getting the tracking object never returns null.
 */
package com.renretix.deeplinks

import android.net.Uri
import com.google.firebase.appindexing.AndroidAppUri
import com.renretix.routing.businesslogic.legacy.TransitionLegacyReferrerTrackingHelper
import com.renretix.routing.businesslogic.legacy.entities.GTMTracking
import com.renretix.utils.Preferences

class TransitionDeeplinkLegacyHelperImpl : TransitionLegacyReferrerTrackingHelper {

    /**
     * When nothing is stored, a new default GTMTracking is built on each call, and it is not saved
     * until setGTMTracking is called.
     */
    override fun getGTMTracking(): GTMTracking = Preferences.gtmTrackingObject ?: GTMTracking()

    override fun setGTMTracking(tracking: GTMTracking) {
        Preferences.gtmTrackingObject = tracking
    }

    override fun setSEOReferer(referrerUri: Uri) {
        // The scheme match is case-sensitive, and any other scheme, including a null one, leaves
        // the stored SEOTracking value unchanged.
        when (referrerUri.scheme) {
            "http", "https" -> {
                Preferences.SEOTracking = referrerUri.host
            }

            "android-app" -> {
                // Of the Android app referrers, only the Google search app is tracked
                val referrerAppUri = AndroidAppUri.newAndroidAppUri(referrerUri)
                when (referrerAppUri.packageName) {
                    "com.google.android.googlequicksearchbox" -> {
                        // This throws IllegalArgumentException when the app's deep-link Uri has no
                        // host. The crawler package and any other package leave SEOTracking
                        // untouched.
                        Preferences.SEOTracking = referrerAppUri.deepLinkUri.host ?: throw IllegalArgumentException()
                    }
                    "com.google.appcrawler" -> {
                    }
                }
            }
        }
    }
}
