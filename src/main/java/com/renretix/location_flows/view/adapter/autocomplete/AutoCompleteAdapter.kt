/*
 * Shows autocomplete predictions in a RecyclerView, inflating one row per item and handing every
 * row the click callback given at construction. ListAdapter diffs each submitted list with the
 * given diff callback to update only the changed rows.
 */
package com.renretix.location_flows.view.adapter.autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.renretix.location_flows.databinding.ItemAutocompleteBinding
import com.renretix.location_flows.view.uimodels.autocomplete.PredictionDiffCallback
import com.renretix.location_flows.view.uimodels.autocomplete.PredictionUiModel

internal class AutoCompleteAdapter(
    private val onItemClick: (item: PredictionUiModel) -> Unit = {}
) : ListAdapter<PredictionUiModel, PredictionItemViewHolder>(PredictionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PredictionItemViewHolder(
            binding = ItemAutocompleteBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: PredictionItemViewHolder, position: Int) {
        val prediction = getItem(position)
        // Every row receives the same callback, and the default callback does nothing.
        holder.bind(prediction, onItemClick)
    }
}
