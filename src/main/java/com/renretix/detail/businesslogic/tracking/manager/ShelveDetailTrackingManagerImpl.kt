package com.renretix.detail.businesslogic.tracking.manager

import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel
import com.renretix.models.extensions.comma
import com.renretix.models.extensions.empty

/**
 * A null suggestion gives an empty query instead of null.
 */
fun LocalSuggestionUiModel?.getSuggestedQuery(): String = this?.searchQuery ?: String.empty()

// Formats as "<count>:<name>,<name>,..." or "(not set)" when there are no products
fun List<ProductUiModel>?.getTrackFiledProductSuggestedSearch(): String {
    // Products named Tea and Milk give "2:Tea,Milk".
    return if (this == null || this.isEmpty()) {
        "(not set)"
    } else {
        "${size}:${map { it.name }.joinToString(String.comma())}"
    }
}
