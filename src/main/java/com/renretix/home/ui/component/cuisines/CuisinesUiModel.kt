/*
 * State for one cuisine row: a title resource, its items and child type, plus mutable position and
 * showIn that CuisinesView copies into click tracking.
 */
package com.renretix.home.ui.component.cuisines

import androidx.annotation.StringRes

import com.renretix.models.extensions.empty

data class CuisinesUiModel(
    @StringRes val titleRes: Int,
    val title: String = String.empty(),
    val data: List<CuisineItemUiModel> = emptyList(),
    val typeOfChild: CuisineItemType = CuisineItemType.DEFAULT,
) {
    var position: Int = 0
    var showIn: String = String.empty()
}
