/*
 * Pairs a section title with its untyped list of items for display.
 */
package com.renretix.shoplist.search.suggestedSearch

data class SuggestedUiModel(
    val title: String,
    val list: List<Any>
)
