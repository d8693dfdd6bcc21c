package com.renretix.location_flows.view.uimodels.autocomplete

import androidx.recyclerview.widget.DiffUtil

/**
 * Predictions are the same item when they share a place id.
 */
class PredictionDiffCallback : DiffUtil.ItemCallback<PredictionUiModel>() {
    override fun areItemsTheSame(oldItem: PredictionUiModel, newItem: PredictionUiModel) = oldItem.placeId == newItem.placeId

    override fun areContentsTheSame(oldItem: PredictionUiModel, newItem: PredictionUiModel) = oldItem == newItem
}
