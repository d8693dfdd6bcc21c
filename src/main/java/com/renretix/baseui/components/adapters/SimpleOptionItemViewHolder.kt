/*
 * Binds a title-only option row and dims the title and radio button according to whether the item
 * is enabled. Only enabled items get a click listener. Disabled ones have it set to null, so a
 * listener from a recycled row does not carry over. Instances come only from from(), which
 * inflates the binding.
 */
package com.renretix.baseui.components.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.databinding.ItemOptionOnlyTitleBinding

open class SimpleOptionItemViewHolder<T : Option> private constructor(
    binding: ItemOptionOnlyTitleBinding
) : BaseOptionItemViewHolder<T, ItemOptionOnlyTitleBinding>(binding) {

    override fun bind(item: T, onClick: (T) -> Unit) {
        binding.option = item
        val opacity: Float = getOpacity(item.isEnable)
        val views: Array<View> = arrayOf(binding.textTitle, binding.radioButton)
        applyOpacity(opacity, *views)
        if (item.isEnable) {
            binding.onItemClick = View.OnClickListener { onClick(item) }
        } else {
            binding.onItemClick = null
        }
        // The base bind runs after the row-specific setup and receives the same item and callback.
        super.bind(item, onClick)
    }

    companion object {
        fun <T : Option> from(parent: ViewGroup): SimpleOptionItemViewHolder<T> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemOptionOnlyTitleBinding.inflate(inflater, parent, false)
            return SimpleOptionItemViewHolder(binding)
        }
    }
}
