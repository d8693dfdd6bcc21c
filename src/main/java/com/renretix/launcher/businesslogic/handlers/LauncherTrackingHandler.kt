/*
 * Suspending tracking calls for launcher swimlane items, each taking the swimlane item's UI model;
 * the swimlane click also takes the partner that was clicked.
 */
package com.renretix.launcher.businesslogic.handlers

import com.renretix.launcher.view.uimodels.PartnerItemUiModel
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel

interface LauncherTrackingHandler {
    suspend fun sendPartnerItemsGroupSelected(swimLaneItemUiModel: SwimLaneItemUiModel)
    suspend fun sendSeeMoreClicked(swimLaneItemUiModel: SwimLaneItemUiModel)
    suspend fun sendSwimLaneClicked(swimLaneItemUiModel: SwimLaneItemUiModel, partnerUiModel: PartnerItemUiModel)
}
