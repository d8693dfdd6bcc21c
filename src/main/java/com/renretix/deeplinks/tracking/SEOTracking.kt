/*
 * Stores the host of the referrer that opened the app in Preferences.SEOTracking.
 */
package com.renretix.deeplinks.tracking

import android.net.Uri
import com.google.android.gms.appindexing.AndroidAppUri
import com.renretix.utils.Preferences

class SEOTracking {

	fun trackSEOReferrer(referrerUri: Uri) {
		when {
			// For web referrers, only the host is kept, for example the host of an https search
			// page.
			referrerUri.scheme == "http" || referrerUri.scheme == "https" -> {
				val referrerUrl = referrerUri.host
				Preferences.SEOTracking = referrerUrl
			}
			referrerUri.scheme == "android-app" -> {
				val referrerUriIndex = AndroidAppUri.newAndroidAppUri(referrerUri)
				// The host is stored only for the Google search app when it carries a deep link.
				// Crawler referrals, other apps and other schemes store nothing.
				if ("com.google.android.googlequicksearchbox" == referrerUriIndex.packageName && referrerUriIndex.deepLinkUri != null) {
					val referrerUrl = referrerUriIndex.deepLinkUri.host
					Preferences.SEOTracking = referrerUrl
				} else if ("com.google.appcrawler" == referrerUriIndex.packageName) {
					// Crawler referrals are not tracked
				}
			}
		}
	}

}
