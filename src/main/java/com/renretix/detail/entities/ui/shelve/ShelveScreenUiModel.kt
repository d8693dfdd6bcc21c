/*
 * Four mutable display flags for the shelve screen, all false by default.
 */
package com.renretix.detail.entities.ui.shelve

data class ShelveScreenUiModel(
    var localSuggestions: Boolean = false,
    var loading: Boolean = false,
    var empty: Boolean = false,
    var suggestions: Boolean = false
)
