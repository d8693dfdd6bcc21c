package com.renretix.detail.entities.ui.header.search

/**
 * The search bar's behaviour: filter while typing (after a pause when auto search is on), and take
 * the focus when shown.
 */
data class SearchBarUiModel(
    val enableTextWatcher: Boolean = true,
    val focusOn: Boolean = false,
    val enableAutoSearch: Boolean = false
)
