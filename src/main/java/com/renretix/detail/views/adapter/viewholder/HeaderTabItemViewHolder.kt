/*
 * Binds one header tab to an inflated ItemTabHeaderBinding, setting its model and click listener
 * and styling it as selected or not. bind runs the base bind first, then fills the binding fields
 * and styling, and ends with notifyChange so the layout picks up the new values.
 */
package com.renretix.detail.views.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.detail.R
import com.renretix.detail.databinding.ItemTabHeaderBinding
import com.renretix.detail.entities.ui.header.tabs.HeaderTabsUiModel
import com.renretix.detail.views.extensions.layoutInflater

class HeaderTabItemViewHolder private constructor(
    private val binding: ItemTabHeaderBinding,
) : ItemViewHolder<HeaderTabsUiModel>(binding) {

    /**
     * Both branches set the background and the text colour, so a holder bound again with an
     * unselected tab drops the red highlight left by an earlier selected one.
     */
    private fun setView(model: HeaderTabsUiModel) {
        if (model.isSelected) {
            binding.container.background =
                viewContext.getDrawable(R.drawable.selected_tab_item_background)
            binding.title.setTextColor(viewContext.resources.getColor(R.color.red))
        } else {
            binding.container.background = null
            binding.title.setTextColor(viewContext.resources.getColor(R.color.primary))
        }
    }

    override fun bind(item: HeaderTabsUiModel, onClick: (item: HeaderTabsUiModel) -> Unit) {
        super.bind(item, onClick)
        binding.option = item
        binding.onClick = View.OnClickListener { onClick(item) }
        setView(item)
        binding.notifyChange()
    }

    companion object {
        fun from(parent: ViewGroup): HeaderTabItemViewHolder {
            val binding = ItemTabHeaderBinding.inflate(parent.layoutInflater(), parent, false)
            return HeaderTabItemViewHolder(binding)
        }
    }
}
