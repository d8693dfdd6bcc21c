package com.renretix.detail.businesslogic.filter

import android.widget.Filter

/**
 * Filters the local suggestions whose query contains the last searched text (ignoring case). An
 * empty result tells the receiver whether the query was empty and whether there are no local
 * suggestions at all, with the searched item.
 */
class SuggestionFilter<T : Searched>(
    data: List<T>,
    private val result: FilterResult<T>
) : Filter() {

    @Volatile
    private var items: List<T> = data.toList()
    private var lastSearch: T? = null

    fun setData(values: List<T>) {
        items = values.toList()
    }

    fun setLastSearch(item: T) {
        lastSearch = item
        filter(item.query)
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString().orEmpty()
        val filtered = if (query.isEmpty()) items.toList() else items.filter { it.query.contains(query, ignoreCase = true) }
        return FilterResults().apply {
            values = filtered
            count = filtered.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        val filtered = results?.values as? List<T> ?: emptyList()
        if (filtered.isEmpty()) {
            result.onEmptyResult(constraint.isNullOrEmpty(), items.isEmpty(), lastSearch)
        } else {
            result.setData(filtered)
        }
    }
}
