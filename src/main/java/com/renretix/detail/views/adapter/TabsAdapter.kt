/*
 * Shows header tabs through a SelectableAdapter. Tapping a tab records its position as selected
 * before onTabClick receives the tab, so the selection is already updated when the callback runs.
 */
package com.renretix.detail.views.adapter

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.SelectableAdapter
import com.renretix.detail.entities.ui.header.tabs.HeaderTabsUiModel
import com.renretix.detail.views.adapter.viewholder.HeaderTabItemViewHolder

class TabsAdapter(
    private val onTabClick: (HeaderTabsUiModel) -> Unit,
) : SelectableAdapter<HeaderTabsUiModel, HeaderTabItemViewHolder>() {

    override fun onBindViewHolder(holder: HeaderTabItemViewHolder, position: Int) {
        holder.bind(
            item = getItemOnSelected(position),
            onClick = {
                setSelectedPosition(position, false)
                onTabClick(it)
            },
        )
    }

    /**
     * Every view type gets the same tab view holder; viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderTabItemViewHolder =
        HeaderTabItemViewHolder.from(parent)
}
