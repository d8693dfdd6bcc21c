/*
 * Holds a list of items and one selected index for a RecyclerView, with -1 meaning nothing is
 * selected. A selection change notifies only the old and new rows. Items learn their flag only
 * when fetched through getItemOnSelected, so subclasses must bind through that method for the
 * highlight to show.
 */
package com.renretix.baseui.components.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class SelectableAdapter<M : SelectableUiModel, out VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<@UnsafeVariance VH>() {
    private var _selectedPosition: Int = -1
    private val _items: MutableList<M> = mutableListOf()

    /**
     * True only for an index inside the list, so -1, or an index left stale by a shorter setData,
     * gives false.
     */
    private fun isSelectionValid(): Boolean = _items.size > _selectedPosition && _selectedPosition >= 0

    private fun notifyItemSelected(position: Int) {
        if (position != -1) notifyItemChanged(position)
    }

    fun clearSelection() {
        val prevIndex = _selectedPosition
        _selectedPosition = -1
        notifyItemSelected(_selectedPosition)
        notifyItemSelected(prevIndex)
    }

    fun getItem(position: Int) = _items[position]

    override fun getItemCount() = _items.size

    /**
     * Writes isSelected onto the stored item on every fetch; with selection 2, position 2 gets
     * true and every other position gets false.
     */
    fun getItemOnSelected(position: Int) = _items[position].apply { isSelected = (position == _selectedPosition) }

    fun getItems(): List<M> = _items

    fun getSelectedItem(): M? = if (isSelectionValid()) _items[_selectedPosition] else null
    fun getSelectedPosition(): Int = _selectedPosition

    fun setData(values: List<M>) {
        _items.clear()
        _items.addAll(values)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) = setSelectedPosition(position, true)
    /**
     * With deselect true, reselecting the current row clears it, so selection 3 and a click on 3
     * give -1. With false it stays 3 and nothing is notified.
     */
    fun setSelectedPosition(position: Int, deselect: Boolean) {
        val prevIndex = _selectedPosition
        _selectedPosition = if (deselect && (position == prevIndex)) {
            -1
        } else position
        if (prevIndex != _selectedPosition) {
            notifyItemSelected(prevIndex)
            notifyItemSelected(_selectedPosition)
        }
    }

    fun setData(values: List<M>, selectedPosition: Int) {
        // The index is set before the data so the full refresh binds rows with the new flag; it is
        // not checked against values.
        _selectedPosition = selectedPosition
        setData(values)
    }
}
