/*
 * Reads and stores a Google client id as a plain string.
 */
package com.renretix.tracking.internal

interface TrackingProperties {
    fun getGoogleClientId(): String

    fun saveGoogleClientId(googleClientId: String)
}
