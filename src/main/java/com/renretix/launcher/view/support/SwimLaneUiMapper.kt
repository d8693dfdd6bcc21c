/*
 * Mapping contract from shop swimlanes to launcher UI models: one swimlane plus its position
 * becomes a classic partners model, and a whole list becomes one affordable model.
 */
package com.renretix.launcher.view.support

import com.renretix.launcher.view.uimodels.ClassicsPartnerSwimLaneUiModel
import com.renretix.launcher.view.uimodels.PartnerSwimLaneAffordableUiModel
import com.renretix.models.models.shopping.shop.Swimlane

/**
 * Turns the shop list's swimlanes into the launcher's swimlane views.
 */
interface SwimLaneUiMapper {
    fun asClassicsPartnersSwimLaneUiModel(swimlane: Swimlane, position: Int): ClassicsPartnerSwimLaneUiModel
    fun asPartnerSwimLaneAffordable(swimLanes: List<Swimlane>): PartnerSwimLaneAffordableUiModel
}
