/*
 * Holds plain state for the search filters bar; hintText defaults to empty but may also be null.
 */
package com.renretix.shoplist.view.uimodels

import com.renretix.models.extensions.empty

class SearchFiltersBarUiModel(
    val selectedRefineOptions: Int,
    val hintText: String? = String.empty(),
    val showFilter: Boolean,
    val isChannel: Boolean = false,
    val enableAbFilterNewName: Boolean = false
)
