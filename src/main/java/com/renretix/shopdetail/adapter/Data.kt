package com.renretix.shopdetail.adapter

/**
 * Receives what SuggestionFilter found: the matches, or the empty result with the last search.
 */
interface Data<T : Searcheable> {
    fun setData(items: List<T>)
    fun onEmptyResult(emptyQuery: Boolean, localSearchEmpty: Boolean, lastSearch: T?)
    fun notifyDataSetChanged()
}
