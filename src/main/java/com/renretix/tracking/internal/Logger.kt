/*
 * Default methods pass event removal and sending on to TrackingManager, so implementers need no
 * bodies of their own.
 */
package com.renretix.tracking.internal

import com.renretix.tracking.TrackingManager

internal interface Logger {

    fun remove(event: String) {
        TrackingManager.remove(event)
    }

    fun send(data: Map<String, Any?>, event: String, remove: Boolean = true) {
        TrackingManager.send(data, event, remove)
    }
}
