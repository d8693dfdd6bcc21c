/*
 * Binds a local suggestion row. The holder is built only through from, which inflates the row
 * layout. bind fills in the suggestion's text and icon and wires a click that hands the same item
 * back to the caller.
 */
package com.renretix.detail.views.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.detail.databinding.ItemLocalSuggestionBinding
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel

class SuggestionViewHolder private constructor(
    private val binding: ItemLocalSuggestionBinding,
) : ItemViewHolder<LocalSuggestionUiModel>(binding) {

    override fun bind(
        item: LocalSuggestionUiModel,
        searchQuery: String,
        onClick: (LocalSuggestionUiModel) -> Unit,
    ) {
        binding.setText(item.searchQuery)
        binding.setImage(item.icon)
        binding.setOnClick {
            onClick.invoke(item)
        }
    }

    companion object {
        fun from(parent: ViewGroup): SuggestionViewHolder {
            val binding: ItemLocalSuggestionBinding =
                ItemLocalSuggestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return SuggestionViewHolder(binding)
        }
    }
}
