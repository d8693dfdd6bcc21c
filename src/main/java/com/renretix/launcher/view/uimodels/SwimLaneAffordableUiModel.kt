/*
 * Base pairing a title with a lane list, empty until assigned.
 */
package com.renretix.launcher.view.uimodels

abstract class SwimLaneAffordableUiModel(
    val title: String,
    var swimLaneItem: List<SwimLaneItemUiModel> = emptyList()
)
