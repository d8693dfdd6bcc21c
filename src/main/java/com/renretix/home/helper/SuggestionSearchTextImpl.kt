/*
 * Builds the empty search message shown when a search finds nothing. The title is read from the
 * context's string resources and the description through the resource provider, and both are read
 * again on every call.
 */
package com.renretix.home.helper

import android.content.Context
import com.renretix.home.R
import com.renretix.home.ui.component.empty.EmptySearchUiModel
import com.renretix.repository.ResourceProviderContract

class SuggestionSearchTextImpl(
    private val context: Context,
    private val resourceProvider: ResourceProviderContract
) : SuggestionSearchText {

    override fun getEmptyMessage() = EmptySearchUiModel(
        title = context.getString(R.string.text_search_no_results_text),
        description = resourceProvider.getString(R.string.text_search_no_results_suggestion)
    )
}
