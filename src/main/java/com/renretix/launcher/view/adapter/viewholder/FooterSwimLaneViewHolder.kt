/*
 * Binds a footer item that shows a "show more" text built from the swim lane name and reports
 * clicks on the footer container to the given callback. The companion inflates the footer layout
 * without attaching it to the parent.
 */
package com.renretix.launcher.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.launcher.R
import com.renretix.launcher.databinding.ItemFooterSwimLaneBinding
import com.renretix.launcher.view.uimodels.FooterItemUiModel
import org.koin.core.KoinComponent

class FooterSwimLaneViewHolder(
    private val viewBinding: ItemFooterSwimLaneBinding,
) : ItemViewHolder<FooterItemUiModel>(viewBinding), KoinComponent {
    override fun bind(
        item: FooterItemUiModel,
        onClick: (FooterItemUiModel) -> Unit,
    ) {
        super.bind(item, onClick)
        with(viewBinding) {
            // The swim lane name is inserted into a string template, so the visible wording comes
            // from that resource.
            textShowMore.text = viewContext.getString(R.string.template_show_more_items, item.swimLaneName)
            // The listener captures the current item, so each bind replaces the previous one.
            parentFooterContainer.setOnClickListener { onClick(item) }
        }
    }

    companion object {
        fun from(parent: ViewGroup): FooterSwimLaneViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return FooterSwimLaneViewHolder(ItemFooterSwimLaneBinding.inflate(inflater, parent, false))
        }
    }
}
