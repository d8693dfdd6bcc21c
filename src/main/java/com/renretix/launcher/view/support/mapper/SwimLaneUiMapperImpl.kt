/*
 * Builds the UI models for two kinds of partner swim lane from shopping swim lanes. The classic
 * row keeps only the lane's Shop items and stamps each with the location currency and its index.
 * The affordable row is built from the lanes the data manager keeps after filtering, and those
 * same lanes are stored in the manager. Tracking data for a classic row pairs the lane with its
 * position through an overridable hook.
 */
package com.renretix.launcher.view.support.mapper

import com.renretix.launcher.businesslogic.managers.SwimLaneDataManager
import com.renretix.launcher.extensions.asPartnerSwimLaneAffordableUiModel
import com.renretix.launcher.extensions.asClassicsUiModels
import com.renretix.launcher.view.support.SwimLaneUiMapper
import com.renretix.launcher.view.uimodels.ClassicsPartnerSwimLaneUiModel
import com.renretix.launcher.view.uimodels.PartnerSwimLaneAffordableUiModel
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.models.tracking.TrackingSwimlane

open class SwimLaneUiMapperImpl(
    private val manager: SwimLaneDataManager,
    private val locationDataRepository: LocationDataRepository
) : SwimLaneUiMapper {

    override fun asClassicsPartnersSwimLaneUiModel(swimLane: Swimlane, position: Int
    ): ClassicsPartnerSwimLaneUiModel {
        // Tracking goes through the open hook, so a subclass that overrides getTrackingSwimLane
        // changes what every classic row carries.
        val trackingSwimLane = getTrackingSwimLane(swimLane, position)

        return ClassicsPartnerSwimLaneUiModel(
            title = swimLane.name.orEmpty(),
            items = swimLane
                .items.filterIsInstance<Shop>()
                .mapIndexed { index, item -> item.asClassicsUiModels().apply {
                    // The repository currency is read once per item when the item is built.
                    currency = locationDataRepository.currency
                    this.position = index
                }
            },
            trackingSwimLane = trackingSwimLane
        )
    }

    override fun asPartnerSwimLaneAffordable(swimLanes: List<Swimlane>): PartnerSwimLaneAffordableUiModel {
        // Filtering comes before storing, and the model is built from the same filtered list, so
        // the manager holds exactly the lanes the row shows.
        val filteredSwimLanes = manager.filterSwimLanePartner(swimLanes)
        manager.addAll(filteredSwimLanes)

        return filteredSwimLanes.asPartnerSwimLaneAffordableUiModel()
    }

    open fun getTrackingSwimLane(
        swimLane: Swimlane,
        position: Int
    ): TrackingSwimlane = TrackingSwimlane(swimLane, position)
}
