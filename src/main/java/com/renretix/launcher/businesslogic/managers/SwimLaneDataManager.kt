package com.renretix.launcher.businesslogic.managers

import com.renretix.launcher.businesslogic.entities.SwimLane
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.models.enums.SwimlaneViewModelType

/**
 * Keeps the swimlanes of the last shop list answer for the launcher's swimlane views.
 */
interface SwimLaneDataManager {
    fun addAll(swimLanes: List<SwimLane>): Boolean
    fun addCompat(swimLanes: List<Swimlane>): Boolean
    fun filter(swimLanes: List<Swimlane>, type: SwimlaneViewModelType): List<SwimLane>
    fun filterSwimLanePartner(swimLanes: List<Swimlane>): List<SwimLane>
}
