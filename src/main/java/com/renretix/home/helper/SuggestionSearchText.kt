package com.renretix.home.helper

import com.renretix.home.ui.component.empty.EmptySearchUiModel

/**
 * The texts shown when a search finds nothing.
 */
interface SuggestionSearchText {
    fun getEmptyMessage(): EmptySearchUiModel
}
