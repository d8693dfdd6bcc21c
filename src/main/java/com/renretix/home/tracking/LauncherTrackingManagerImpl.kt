/*
 * Sends each MoreVerticalEvent straight away through TrackingManager, creating a new event from
 * its name and properties with no caching.
 */
package com.renretix.home.tracking

import com.renretix.home.tracking.events.BaseEvent
import com.renretix.home.tracking.events.MoreVerticalEvent
import com.renretix.tracking.TrackingManager

class LauncherTrackingManagerImpl : LauncherTrackingManager {

    override fun trackMoreVerticals(event: MoreVerticalEvent) = sendEvent(event)

    /**
     * Takes any BaseEvent, so other event types can share it.
     */
    private fun sendEvent(eventData: BaseEvent) {
        TrackingManager.createEvent(eventData.event.nameOfEvent)
                .addProperties(eventData.properties)
                .send()
    }

}
