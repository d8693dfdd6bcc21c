/*
 * Maps a domain Prediction onto its UI model, copying description and placeId unchanged.
 */
package com.renretix.location_flows.view.utils

import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Prediction
import com.renretix.location_flows.view.uimodels.autocomplete.PredictionUiModel

fun Prediction.toUiModel(): PredictionUiModel =
    PredictionUiModel(description = description, placeId = placeId)
