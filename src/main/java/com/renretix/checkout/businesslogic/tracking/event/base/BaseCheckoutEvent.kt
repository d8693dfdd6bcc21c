/*
 * Wraps one TrackingManager event per instance, obtained in the property initializer when the
 * object is built. Subclasses add key-value pairs through addProperties, and send delivers them.
 */
package com.renretix.checkout.businesslogic.tracking.event.base

import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Event

internal abstract class BaseCheckoutEvent(name: String) : IBaseEvent<Event> {

    // Cleared once sent, so later properties and sends are ignored
    private var event: Event? = create(name)

    private fun create(name: String): Event {
        return TrackingManager.getEvent(name)
    }

    protected fun addProperties(key: String, value: Any) {
        this.event?.addProperties(key to value)
    }

    override fun send() {
        this.event?.send()
        this.event = null
    }
}
