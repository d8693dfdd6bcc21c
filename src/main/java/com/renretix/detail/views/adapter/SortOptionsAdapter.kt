/*
 * Shows sort options through a SelectableAdapter. Each row's click first updates the adapter's
 * selected position and then passes the clicked option to onItemClick, so the callback runs after
 * the selection has changed.
 */
package com.renretix.detail.views.adapter

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.SelectableAdapter
import com.renretix.detail.entities.ui.shelve.SortOptionUiModel
import com.renretix.detail.views.adapter.viewholder.SortOptionItemViewHolder

/**
 * onItemClick defaults to a no-op, so a click still updates the selection when no callback is
 * given.
 */
class SortOptionsAdapter(
    private val onItemClick: (SortOptionUiModel) -> Unit = {},
) : SelectableAdapter<SortOptionUiModel, SortOptionItemViewHolder>() {

    override fun onBindViewHolder(holder: SortOptionItemViewHolder, position: Int) {
        holder.bind(
            item = getItemOnSelected(position),
            onClick = {
                setSelectedPosition(position, false)
                onItemClick.invoke(it)
            },
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionItemViewHolder =
        SortOptionItemViewHolder.from(parent)
}
