/*
 * Adapts the sticky publisher interface to the default EventBus, so a posted event stays available
 * until something reads it.
 */
package com.renretix.useraccount.v2.delivery.events

import com.renretix.useraccount.v2.delivery.phoneValidation.StickyPublisher
import org.greenrobot.eventbus.EventBus

internal class GreenRobotStickyPublisher : StickyPublisher {
    override fun <T> postSticky(event: T) {
        EventBus.getDefault().postSticky(event)
    }

    override fun <T> getLastAndRemoveIt(clazz: Class<T>): T? {
        // Reads the event and then removes it, so a second call for the same class returns null.
        return EventBus.getDefault().getStickyEvent(clazz).also {
            EventBus.getDefault().removeStickyEvent(clazz)
        }
    }
}
