/*
 * Defines a closed set of tracking event payloads, each an immutable data class carrying the
 * counts, search text or ids of one event. Because the class is sealed, callers can branch over
 * every subtype with an exhaustive when. isSearch groups the two search-result outcomes.
 */
package com.renretix.detail.entities.tracking

sealed class TrackingData {
    data class SearchSuccess(
        val shopItemsQuantity: Int,
        val productSearched: String,
        val searchIsSuggested: Boolean,
        val searchIsOrganic: Boolean,
        val selectedSorting: String
    ) : TrackingData()

    /**
     * Carries the same fields as SearchSuccess, but with no sorting.
     */
    data class SearchFailed(
        val shopItemsQuantity: Int,
        val productSearched: String,
        val searchIsSuggested: Boolean,
        val searchIsOrganic: Boolean
    ) : TrackingData()

    data class SearchLoaded(
        val shopId: Int,
        val suggestedSearchList: List<String>,
        val organic: Boolean
    ) : TrackingData()

    data class TaggedProductLoaded(
        val menuProductsId: List<Long>,
        val origin: String
    ) : TrackingData()

    data class SectionDetailLoaded(
        val showingTotalProducts: Int,
        val serverTotalProducts: Int
    ) : TrackingData()

    data class SortingUpdated(
        val showingTotalProducts: Int,
        val serverTotalProducts: Int,
        val searchQuery: String,
        val selectedSort: String
    ) : TrackingData()

    data class Paging(
        val textSearched: String,
        val showingItems: Int,
        val serverCount: Int,
        val pageSize: Int,
        val currentPage: Int
    ) : TrackingData()

    /**
     * True only for SearchSuccess and SearchFailed; SearchLoaded and every other subtype give
     * false.
     */
    fun isSearch(): Boolean = this is SearchSuccess || this is SearchFailed
}
