/*
 * Holds one shop's id and name plus a mutable list of its local suggestions.
 */
package com.renretix.detail.views.component.suggestion

import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel

data class SuggestionsUiModel(
    val shopId: Long,
    val shopName: String,
    var values: List<LocalSuggestionUiModel> = listOf()
)
