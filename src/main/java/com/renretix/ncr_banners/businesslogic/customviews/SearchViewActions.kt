/*
 * Callbacks a SearchViewHelper uses to drive its view: input events to forward and widget states
 * to show.
 */
package com.renretix.ncr_banners.businesslogic.customviews

interface SearchViewActions {
    fun onClickSearch()
    fun onClearSearch()
    fun searchText(searchText: String)
    fun showClearTextAction(show:Boolean)
    fun showSearchEmptyMessage(show:Boolean)
}
