/*
 * A view holder for a single option row. It binds the option model, dims the title, subtitle and
 * radio button when disabled, and sets the row click only when enabled.
 */
package com.renretix.baseui.components.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.databinding.ItemOptionBinding

open class OptionItemViewHolder<T : Option>(
    binding: ItemOptionBinding
) : BaseOptionItemViewHolder<T, ItemOptionBinding>(binding) {

    public override fun bind(option: T, onItemClick: (T) -> Unit) {
        binding.option = option
        val opacity = getOpacity(option.isEnable)
        applyOpacity(opacity, binding.textTitle, binding.textSubtitle, binding.radioButton)
        // Holders are rebound to other options, and without the else branch a disabled row would
        // keep an earlier enabled option's handler.
        if (option.isEnable)
            binding.onItemClick = View.OnClickListener { onItemClick(option) }
        else
            binding.onItemClick = null
        super.bind(option, onItemClick)
    }

    companion object {
        fun <T : Option> from(parent: ViewGroup): OptionItemViewHolder<T> = OptionItemViewHolder(
            ItemOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
