/*
 * Stores the Google client id in Preferences, reading it back as an empty string when none is
 * saved.
 */
package com.renretix.global

import com.renretix.tracking.internal.TrackingProperties
import com.renretix.utils.Preferences

class TrackingPropertiesImpl : TrackingProperties {
    override fun getGoogleClientId(): String {
        return Preferences.gclid ?: ""
    }

    override fun saveGoogleClientId(googleClientId: String) {
        Preferences.gclid = googleClientId
    }
}
