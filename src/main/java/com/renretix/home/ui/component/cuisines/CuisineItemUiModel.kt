/*
 * Cuisine entry for a selectable list; equals, hashCode and copy cover only the constructor
 * properties, so position, businessType and trackInfo are left out.
 */
package com.renretix.home.ui.component.cuisines

import com.renretix.baseui.components.adapters.SelectableUiModel
import com.renretix.models.extensions.empty

data class CuisineItemUiModel(
    val id: Long = 0L,
    val title: String = String.empty(),
    val imageUrl: String = String.empty(),
    var order: Int = 0,
    val type: CuisineItemType = CuisineItemType.DEFAULT
    ) : SelectableUiModel(false) {

    var position = 0
    var businessType = String.empty()
    var trackInfo = CuisineTrackInfo()
}
