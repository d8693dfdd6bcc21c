/*
 * Decides, from the trimmed search text, whether to show the clear button, when to run a search
 * and when to treat the search as cleared. It reports each decision to the SearchViewActions set
 * by init, and before init every call does nothing.
 */
package com.renretix.ncr_banners.businesslogic.customviews

class SearchViewHelper {

    private var callback: SearchViewActions? = null
    private val MIN_FILTER_LENGTH = 3

    fun init(callback: SearchViewActions) {
        this.callback = callback
    }

    fun onClickClearSearch() {
        callback?.onClearSearch()
        callback?.showClearTextAction(false)
    }

    fun onClickSearch() {
        callback?.onClickSearch()
    }

    fun textChange(text: String) {
        evaluateShowClearTextAction(text)
        evaluateSearchText(text)
    }

    private fun evaluateSearchText(charSequence: String?) {
        // Example: "ab" runs no search, "abc" searches for "abc", and "" searches for "" and then
        // reports a clear.
        if (charSequence.orEmpty().length >= MIN_FILTER_LENGTH || charSequence.orEmpty().isEmpty()) {
            callback?.searchText(charSequence.orEmpty())
        }

        if (charSequence.orEmpty().isEmpty()) {
             callback?.onClearSearch()
        }
    }

    private fun evaluateShowClearTextAction(charSequence: String?) {
        callback?.showClearTextAction(charSequence.isNullOrEmpty().not())
    }
}
