/*
 * Filters recently searched texts against what the user typed, for the suggested-search list. A
 * null list is treated as empty, and the filter keeps every entry, in order, when the text is null
 * or shorter than MIN_SIZE.
 */
package com.renretix.shoplist.search.suggestedSearch

import com.renretix.models.models.db.RecentlySearchText
import javax.inject.Inject

class SearchConverter @Inject constructor(
    private val searchSuggestedContextWrapper: SearchSuggestedContextWrapper
) {

    fun getListSuggested(
        recentlyList: List<RecentlySearchText>? = null,
        text: String?
    ): List<RecentlySearchText> {
        return getRecentlySearchSuggested(text, recentlyList.orEmpty())
    }

    private fun getRecentlySearchSuggested(
        text: String?,
        recentlyList: List<RecentlySearchText>
    ): List<RecentlySearchText> {

        var recentlyFiltered: List<RecentlySearchText> = recentlyList

        // Case-insensitive substring match that keeps list order, e.g. "mi" keeps "Milk" and
        // "Salmi"; a single letter like "m" returns the whole list unchanged.
        if (!text.isNullOrEmpty() && text.length >= MIN_SIZE) {
            val matches = arrayListOf<RecentlySearchText>()
            recentlyList.forEach {
                if (it.text.orEmpty().toUpperCase().contains(text.toUpperCase())) {
                    matches.add(it)
                }
            }
            recentlyFiltered = matches
        }

        return recentlyFiltered
    }

    companion object {
        private const val MIN_SIZE = 2
    }

}
