/*
 * Maps a list of the legacy shopping Swimlane model to a list of the launcher's SwimLane entity.
 */
package com.renretix.launcher.businesslogic.handlers

import com.renretix.launcher.businesslogic.entities.SwimLane
import com.renretix.models.models.shopping.shop.Swimlane

@Deprecated("support legacy swimLane model")
interface SwimLaneSupportHandler {
    fun map(swimLanes: List<Swimlane>): List<SwimLane>
}
