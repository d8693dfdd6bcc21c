/*
 * The callback contract through which SuggestionFilter hands back its matches or reports an empty
 * result.
 */
package com.renretix.detail.businesslogic.filter

/**
 * Receives the result of a [SuggestionFilter].
 */
interface FilterResult<T : Searched> {
    fun getData(): List<T>
    fun setData(value: List<T>)
    fun add(suggestionItem: T)
    fun invalidated()
    fun onEmptyResult(emptyQuery: Boolean, localSearchEmpty: Boolean, itemSearch: T?)
}
