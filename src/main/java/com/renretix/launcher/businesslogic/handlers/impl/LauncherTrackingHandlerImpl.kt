/*
 * Builds launcher analytics events from swim lane UI models and passes them to the tracking
 * manager. Each method turns the swim lane model into an event with an extension function, then
 * fills extra fields before sending it. Only the group-selected path reads the repository, to get
 * the lane's partners and the total lane count. The methods suspend, so those repository reads run
 * in the caller's coroutine.
 */
package com.renretix.launcher.businesslogic.handlers.impl

import com.renretix.launcher.businesslogic.handlers.LauncherTrackingHandler
import com.renretix.launcher.businesslogic.tracking.LauncherTrackingManager
import com.renretix.launcher.extensions.asItemGroupEvent
import com.renretix.launcher.extensions.asLauncherSeeMoreEvent
import com.renretix.launcher.extensions.asLauncherSwimLaneClicked
import com.renretix.launcher.services.repositories.SwimLaneRepository
import com.renretix.launcher.view.uimodels.PartnerItemUiModel
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel

internal class LauncherTrackingHandlerImpl(
    private val swimLaneRepository: SwimLaneRepository,
    private val launcherTrackingManager: LauncherTrackingManager
) : LauncherTrackingHandler {

    override suspend fun sendPartnerItemsGroupSelected(swimLaneItemUiModel: SwimLaneItemUiModel) {
        val partners = swimLaneRepository.getPartnersBySwimLaneCode(swimLaneItemUiModel.code)
        // Only the first three partner ids in repository order are kept: a lane with 5 partners
        // yields 3 ids, a lane with 2 yields 2, and a lane with none yields an empty list.
        val itemsIds = partners.take(LIMIT_ITEMS_SHOWN).map { it.id }
        // This counts every swim lane in the repository, not only the selected one.
        val groupsQuantity = swimLaneRepository.getSwimLaneCount()

        launcherTrackingManager.trackItemGroupSelected(
            swimLaneItemUiModel.asItemGroupEvent()
                .apply {
                    this.groupsQuantity = groupsQuantity
                    this.itemsIds = itemsIds
                }
        )
    }

    /**
     * See-more goes through the same trackSwimLaneClicked call as a lane click, but its event
     * comes from asLauncherSeeMoreEvent and gets no position or shop id.
     */
    override suspend fun sendSeeMoreClicked(swimLaneItemUiModel: SwimLaneItemUiModel) {
        launcherTrackingManager.trackSwimLaneClicked(swimLaneItemUiModel.asLauncherSeeMoreEvent())
    }

    override suspend fun sendSwimLaneClicked(
        swimLaneItemUiModel: SwimLaneItemUiModel, partnerUiModel: PartnerItemUiModel
    ) {
        launcherTrackingManager.trackSwimLaneClicked(
            swimLaneItemUiModel.asLauncherSwimLaneClicked().apply {
                // Position and shop id come from the tapped partner, not from the lane.
                this.positionItem = partnerUiModel.position
                this.shopId = partnerUiModel.identifier
            }
        )
    }

    companion object {
        private const val LIMIT_ITEMS_SHOWN = 3
    }
}
