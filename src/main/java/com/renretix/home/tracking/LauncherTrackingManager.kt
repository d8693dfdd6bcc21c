/*
 * Declares one operation, tracking a MoreVerticalEvent, which LauncherTrackingManagerImpl
 * implements.
 */
package com.renretix.home.tracking

import com.renretix.home.tracking.events.MoreVerticalEvent

interface LauncherTrackingManager {

    fun trackMoreVerticals(event: MoreVerticalEvent)
}
