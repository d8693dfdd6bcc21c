/*
 * Shows a SingleCategoryUiModel as a simple second-layer row. The plain bind writes the name to
 * the title. The click variant runs the base bind and then attaches a listener that passes this
 * item to the callback.
 */
package com.renretix.detail.views.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.components.paging.adapter.viewholder.PagedItemViewHolder
import com.renretix.detail.databinding.ItemSecondLayerSimpleSectionBinding
import com.renretix.detail.entities.ui.SingleCategoryUiModel

class SimpleCategoryItemViewHolder(
    private val binding: ItemSecondLayerSimpleSectionBinding
) : PagedItemViewHolder<SingleCategoryUiModel>(binding) {

    override fun bind(item: SingleCategoryUiModel) {
        binding.title = item.name
        // Applies the new title right away instead of waiting for the next scheduled binding pass.
        binding.executePendingBindings()
    }

    override fun bind(item: SingleCategoryUiModel, block: (SingleCategoryUiModel) -> Unit) {
        super.bind(item, block)
        binding.onClick = View.OnClickListener { block(item) }
    }

    companion object {
        fun from(parent: ViewGroup): SimpleCategoryItemViewHolder {
            val binding = ItemSecondLayerSimpleSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SimpleCategoryItemViewHolder(binding)
        }
    }
}
