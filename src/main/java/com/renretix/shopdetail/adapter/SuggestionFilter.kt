/*
 * Filters a list of Searcheable items by case-insensitive substring match on their query, as an
 * Android Filter. performFiltering builds the matches on the filter's worker thread, and
 * publishResults hands them to the Data callback on the UI thread or reports an empty result with
 * the last search. setData swaps the source list for later runs, and setLastSearch stores an item
 * and then filters by its query.
 */
package com.renretix.shopdetail.adapter

import android.widget.Filter

class SuggestionFilter<T : Searcheable>(items: List<T>, private val callback: Data<T>) : Filter() {

    private val suggestions: MutableList<T> = mutableListOf()
    private var tempItems: MutableList<T> = items.toMutableList()
    private var lastSearch: T? = null

    override fun convertResultToString(resultValue: Any): CharSequence {
        return (resultValue as Searcheable).query
    }

    override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
        val results: FilterResults
        results = if (constraint != null) {
            suggestions.clear()
            suggestions.addAll(tempItems.filter {
                // An empty constraint matches nothing, so it reaches onEmptyResult with the first
                // flag true. For example, "piz" matches "Pizza Place".
                constraint.isNotEmpty() && it.query.contains(constraint, ignoreCase = true)
            })
            FilterResults().apply {
                values = suggestions
                count = suggestions.size
            }
        } else {
            FilterResults()
        }
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
        if (results != null && results.count > 0) {
            val filteredList: ArrayList<T> = results.values as ArrayList<T>
            callback.setData(filteredList)
        } else {
            callback.onEmptyResult(constraint == null || constraint.isEmpty(), false, lastSearch)
        }
        callback.notifyDataSetChanged()
    }

    fun setData(items: List<T>) {
        tempItems = items.toMutableList()
    }

    fun setLastSearch(lastSearch: T) {
        this.lastSearch = lastSearch
        filter(lastSearch.query)
    }
}
