/*
 * Wraps one TrackingManager event so callers can chain addParam calls with enum keys and then send
 * it.
 */
package com.renretix.shopdetail.tracking

import com.renretix.shopdetail.tracking.atributte.ShopDetailEventNames
import com.renretix.shopdetail.tracking.atributte.ShopDetailEventParam
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Event

internal class TrackingEvent(name: ShopDetailEventNames) {
    private var event: Event? = TrackingManager.createEvent(name.eventName)

    fun addParam(eventParam: ShopDetailEventParam, value: Any): TrackingEvent {
        event?.addProperty(eventParam.param, value)
        return this
    }

    fun send() {
        event?.send()
        // Clearing the reference turns any later addParam or send into a no-op, so one wrapper
        // sends its event at most once.
        event = null
    }
}
