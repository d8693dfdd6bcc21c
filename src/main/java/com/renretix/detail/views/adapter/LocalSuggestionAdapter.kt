/*
 * Shows local search suggestions and narrows them with a SuggestionFilter, which reports back
 * through the FilterResult callbacks. initData stores the full list in original, passes it to the
 * filter and displays it. executeFilter records the query and the last search item and stores the
 * onFilter callback. setData later calls that callback with whether the filtered result is empty.
 * Rows are bound with the current query and onAction.
 */
package com.renretix.detail.views.adapter

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.renretix.detail.businesslogic.filter.FilterResult
import com.renretix.detail.businesslogic.filter.SuggestionFilter
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel
import com.renretix.models.extensions.empty

class LocalSuggestionAdapter(
    private val onAction: (LocalSuggestionUiModel) -> Unit
) : RecyclerView.Adapter<SuggestionViewHolder>(), FilterResult<LocalSuggestionUiModel>, Filterable {

    private var query = String.empty()
    private var original: MutableList<LocalSuggestionUiModel> = mutableListOf()
    private var data: MutableList<LocalSuggestionUiModel> = mutableListOf()
    /**
     * Built from a copy of data taken at construction, when it is still empty. The real contents
     * reach the filter through initData.
     */
    private val filter = SuggestionFilter(data.toList(), this)
    private var onFilter: (Boolean) -> Unit = {}

    private fun addData(list: List<LocalSuggestionUiModel>) {
        data.clear()
        data.addAll(list)
        // Redraws the whole list, with no diffing.
        notifyDataSetChanged()
    }

    fun executeFilter(
        item: LocalSuggestionUiModel,
        onFilter: (Boolean) -> Unit = {}
    ) {
        this.onFilter = onFilter
        this.query = item.query
        filter.setLastSearch(item)
    }

    override fun getData(): List<LocalSuggestionUiModel> {
        return data
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun invalidated() {
    }

    fun initData(items: List<LocalSuggestionUiModel>) {
        original.clear()
        original.addAll(items)
        filter.setData(items)
        addData(original)
    }

    override fun onEmptyResult(emptyQuery: Boolean, localSearchEmpty: Boolean, itemSearch: LocalSuggestionUiModel?) {
        // When the local search is empty, the shown list is left as it is and the searched item,
        // if present, goes straight to onAction. Otherwise an empty query restores original and
        // any other query shows an empty list.
        if (localSearchEmpty) {
            itemSearch?.let(onAction)
        } else {
            addData(if (emptyQuery) original else listOf())
        }
    }

    override fun setData(value: List<LocalSuggestionUiModel>) {
        onFilter(value.isEmpty())
        addData(value)
    }

    override fun add(suggestionItem: LocalSuggestionUiModel) {
        data.add(suggestionItem)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(data[position], query, onAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return SuggestionViewHolder.from(parent)
    }
}
