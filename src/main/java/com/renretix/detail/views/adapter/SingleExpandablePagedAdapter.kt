/*
 * Adds single-expansion tracking to a paged list adapter. One position index, -1 when nothing is
 * expanded, marks the expanded item. getItemOnCollapsed writes that state into each item's
 * collapsable flag as the item is fetched for binding.
 */
package com.renretix.detail.views.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import com.renretix.baseui.components.paging.adapter.BasePagedListAdapter
import com.renretix.detail.entities.ui.CollapsableUiModel

abstract class SingleExpandablePagedAdapter<T : CollapsableUiModel, L : ViewDataBinding>(diff: DiffUtil.ItemCallback<T>) : BasePagedListAdapter<T, L>(diff) {
    private var _collapsedPosition = -1

    val collapsedPosition get() = _collapsedPosition

    val collapsedItem: T?
        get() = if (isCollapsedValid()) {
            getItem(collapsedPosition)
        } else {
            null
        }

    private fun isCollapsedValid() = _collapsedPosition in 0 until itemCount

    private fun notifyItemCollapsed(position: Int) {
        if (position != -1) notifyItemChanged(position)
    }

    fun getItemOnCollapsed(position: Int) = getItem(position)?.apply { collapsable = (position == _collapsedPosition) }

    fun setCollapsedPosition(position: Int, deselect: Boolean = true) {
        val currentPosition = _collapsedPosition
        // Example: if 3 is expanded, setCollapsedPosition(3) sets the index to -1 and refreshes
        // row 3, and the -1 refresh is skipped. setCollapsedPosition(7) then sets it to 7 and
        // refreshes 7. With deselect false, the index is replaced without any refresh.
        _collapsedPosition = if (deselect && position == _collapsedPosition) -1 else position
        if (deselect) {
            notifyItemCollapsed(currentPosition)
            notifyItemCollapsed(_collapsedPosition)
        }
    }
}
