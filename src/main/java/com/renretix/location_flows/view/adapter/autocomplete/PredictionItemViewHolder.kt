/*
 * Fills one autocomplete row with a prediction's description and makes a tap on the row report
 * that prediction to the given callback.
 */
package com.renretix.location_flows.view.adapter.autocomplete

import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.location_flows.databinding.ItemAutocompleteBinding
import com.renretix.location_flows.view.uimodels.autocomplete.PredictionUiModel

internal class PredictionItemViewHolder(
    private val binding: ItemAutocompleteBinding
) : ItemViewHolder<PredictionUiModel> (binding) {

    override fun bind(item: PredictionUiModel, onClick: (item: PredictionUiModel) -> Unit) {
        with(binding) {
            predictionText.text = item.description
            // A recycled holder that is bound again replaces this listener, so the tap reports the
            // item bound most recently.
            itemAutocompletePrediction.setOnClickListener {
                onClick(item)
            }
        }
    }
}
