/*
 * A view holder for an option row with both a row click and a separate text click. It binds the
 * option, dims the row when disabled, and wires or clears both listeners before delegating to the
 * parent bind.
 */
package com.renretix.baseui.components.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.databinding.ItemOptionClickableTextBinding

/**
 * The constructor is private, so instances come only from from(parent).
 */
open class OptionClickableTextItemViewHolder<T : OptionClickableText> private constructor(binding: ItemOptionClickableTextBinding) :
    BaseOptionItemViewHolder<T, ItemOptionClickableTextBinding>(binding) {

    public override fun bind(option: T, onItemClick: (T) -> Unit, onTextClick: () -> Unit) {
        binding.option = option
        val opacity = getOpacity(option.isEnable)
        applyOpacity(opacity, binding.textTitle, binding.textSubtitle, binding.radioButton)
        // Click listeners are assigned only for enabled options. Disabled rows are dimmed and have
        // their handlers cleared.
        if (option.isEnable) {
            binding.onItemClick = View.OnClickListener { onItemClick(option) }
            binding.onTextClick = View.OnClickListener { onTextClick() }
        } else {
            binding.onItemClick = null
            binding.onTextClick = null
        }
        // super.bind receives only onItemClick, while onTextClick is used only in this class's
        // listeners.
        super.bind(option, onItemClick)
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the view itself.
         */
        fun <T : OptionClickableText>from(parent: ViewGroup): OptionClickableTextItemViewHolder<T> = OptionClickableTextItemViewHolder(
            ItemOptionClickableTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
