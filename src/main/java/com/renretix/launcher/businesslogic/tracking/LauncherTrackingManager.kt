/*
 * Suspending calls that send the launcher's item-group-selected and swimlane-clicked events, each
 * taking its event's attribute object.
 */
package com.renretix.launcher.businesslogic.tracking

import com.renretix.launcher.businesslogic.tracking.attr.ItemGroupEvent
import com.renretix.launcher.businesslogic.tracking.attr.SwimLaneClickedEvent

interface LauncherTrackingManager {
    suspend fun trackItemGroupSelected(data: ItemGroupEvent)
    suspend fun trackSwimLaneClicked(data: SwimLaneClickedEvent)
}
