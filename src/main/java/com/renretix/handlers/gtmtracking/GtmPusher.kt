/*
 * Base class whose two helpers hand work to TrackingManager: one reports an exception tagged with
 * an event's string value, the other sends a data map as that event.
 */
package com.renretix.handlers.gtmtracking

import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Events

open class GtmPusher {

    private val TAG = "GTM2 DH"

    private val TAG_PUSH = "GTM2 DH PUSH"
    private val SUCCESS_FORMAT = "Success [ %s ]"
    private val SUCCESS_PARAMS_FORMAT = "[RepeatOrderEvent] %s [Params] %s"
    private val ERROR_FORMAT = "Error [ %s ]"

    private val PUSH_DATA = "Only data"
    private val CRASH_NOTIFICATION_TITLE = "GTM crash!"

    /**
     * Protected, so only subclasses can report failures this way.
     */
    protected fun logException(ex: Exception, eventName: Events) {
        TrackingManager.logException(ex, eventName.value)
    }

    fun pushData(data: Map<String, Any?>, event: Events) {
        TrackingManager.send(data, event)
    }
}
