/*
 * Header state for a groceries screen. The image, info and toolbar buttons go to the base header
 * through the constructor. The quantity limit, closed flag and tabs are assigned afterwards and
 * start as null, false and empty.
 */
package com.renretix.detail.entities.ui.header.groceries

import com.renretix.detail.entities.ui.header.HeaderImage
import com.renretix.detail.entities.ui.header.HeaderInfoUiModel
import com.renretix.detail.entities.ui.header.HeaderUiModel
import com.renretix.detail.entities.ui.header.ToolbarIconState
import com.renretix.detail.views.component.header.groceries.TabItem

class GroceriesHeaderModel(
    headerImage: HeaderImage,
    headerInfo: HeaderInfoUiModel,
    toolbarButtons: List<ToolbarIconState>
) : HeaderUiModel(headerImage, headerInfo, toolbarButtons) {
    var maxShopQuantity: MaxShopQuantity? = null
    var shopClosed: Boolean = false
    var tabs: List<TabItem> = listOf()
}
