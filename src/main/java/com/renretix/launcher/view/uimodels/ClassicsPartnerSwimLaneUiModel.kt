/*
 * Pairs a row title and its partner items with tracking data. The title and item list default to
 * empty.
 */
package com.renretix.launcher.view.uimodels

import com.renretix.models.extensions.empty
import com.renretix.models.tracking.TrackingSwimlane

data class ClassicsPartnerSwimLaneUiModel(
    val title: String = String.empty(),
    val items: List<ClassicPartnerItemUiModel> = listOf(),
    val trackingSwimLane: TrackingSwimlane
)
