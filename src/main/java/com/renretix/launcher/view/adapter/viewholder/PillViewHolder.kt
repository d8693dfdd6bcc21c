/*
 * Binds a swim-lane item to a chip that shows its name, is checked when the item is selected, and
 * forwards taps to onClick.
 */
package com.renretix.launcher.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.launcher.databinding.ItemPillsBinding
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel

class PillViewHolder(private val binding: ItemPillsBinding) : ItemViewHolder<SwimLaneItemUiModel>(binding) {

    override fun bind(item: SwimLaneItemUiModel, onClick: (SwimLaneItemUiModel) -> Unit) {
        super.bind(item, onClick)
        binding.chipItem.text = item.name
        binding.chipItem.isChecked = item.isSelected
        // The selected pill is disabled, so only unselected pills can be tapped and reach onClick.
        binding.chipItem.isEnabled = item.isSelected.not()
        binding.chipItem.setOnClickListener {
            onClick(item)
        }
    }

    companion object {
        fun from(parent: ViewGroup): PillViewHolder {
            // Passing parent gives the inflated view its layout params, and false keeps it from
            // being attached here.
            return PillViewHolder(ItemPillsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
