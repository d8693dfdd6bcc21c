/*
 * Stores and filters swim lanes. Legacy Swimlane lists are turned into domain SwimLane entities by
 * the support handler before they are stored or returned. Storage goes through addAll, which
 * blocks the caller while the repository write runs on the IO dispatcher.
 */
package com.renretix.launcher.businesslogic.managers.impl

import com.renretix.launcher.businesslogic.entities.SwimLane
import com.renretix.launcher.businesslogic.handlers.SwimLaneSupportHandler
import com.renretix.launcher.businesslogic.managers.SwimLaneDataManager
import com.renretix.launcher.services.repositories.SwimLaneRepository
import com.renretix.models.enums.SwimlaneViewModelType
import com.renretix.models.models.shopping.shop.Swimlane
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * This class handles business logic for the SwimLanes data.
 */
internal class SwimLaneDataManagerImpl(
    private val swimLaneSupportHandler: SwimLaneSupportHandler,
    private val swimLaneRepository: SwimLaneRepository
) : SwimLaneDataManager {

    /**
     * Blocks the calling thread until the repository's addAll finishes on IO, then returns the
     * repository's Boolean result unchanged.
     */
    override fun addAll(swimLanes: List<SwimLane>): Boolean {
        return runBlocking(Dispatchers.IO) {
            swimLaneRepository.addAll(swimLanes)
        }
    }

    /**
     * Maps first and then delegates to addAll, so legacy input gets the same blocking behaviour
     * and result.
     */
    override fun addCompat(swimLanes: List<Swimlane>): Boolean {
        return addAll(swimLaneSupportHandler.map(swimLanes))
    }

    override fun filter(swimLanes: List<Swimlane>, type: SwimlaneViewModelType): List<SwimLane> {
        // Filtering by type happens before mapping, so only matching lanes are converted. If no
        // lane matches, the result is an empty list.
        return swimLaneSupportHandler.map(swimLanes.filter { it.type == type })
    }

    override fun filterSwimLanePartner(swimLanes: List<Swimlane>): List<SwimLane> {
        // Same as filter with the type fixed to PARTNERS.
        return filter(swimLanes, SwimlaneViewModelType.PARTNERS)
    }
}
