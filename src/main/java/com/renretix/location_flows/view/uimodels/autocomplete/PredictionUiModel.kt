/*
 * Carries one autocomplete prediction's text and place id to the UI.
 */
package com.renretix.location_flows.view.uimodels.autocomplete

data class PredictionUiModel(
    val description: String,
    val placeId: String,
)
