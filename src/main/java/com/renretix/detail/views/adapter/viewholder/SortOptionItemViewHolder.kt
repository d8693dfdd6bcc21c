/*
 * Binds one sort option row. bind runs the base bind, then stores the option and a listener that
 * reports this option. It then calls notifyChange so the data-bound layout re-evaluates against
 * both.
 */
package com.renretix.detail.views.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.detail.databinding.ItemSortOptionBinding
import com.renretix.detail.entities.ui.shelve.SortOptionUiModel
import com.renretix.detail.views.extensions.layoutInflater

class SortOptionItemViewHolder private constructor(
    private val binding: ItemSortOptionBinding
) : ItemViewHolder<SortOptionUiModel>(binding) {

    override fun bind(
        item: SortOptionUiModel,
        onClick: (item: SortOptionUiModel) -> Unit
    ) {
        super.bind(item, onClick)
        binding.option = item
        binding.onClick = View.OnClickListener { onClick(item) }
        binding.notifyChange()
    }

    companion object {
        fun from(parent: ViewGroup): SortOptionItemViewHolder {
            // Passing false for attachToParent leaves the row unattached, and parent only supplies
            // its layout params.
            val binding = ItemSortOptionBinding.inflate(parent.layoutInflater(), parent, false)
            return SortOptionItemViewHolder(binding)
        }
    }
}
