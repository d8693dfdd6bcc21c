/*
 * Sends a named event by getting it from TrackingManager and calling send.
 */
package com.renretix.infosec.utils

import com.renretix.tracking.TrackingManager

class TrackingManagerWrapper {
    fun trackEvent(event: String) {
        TrackingManager.getEvent(event).send()
    }
}
