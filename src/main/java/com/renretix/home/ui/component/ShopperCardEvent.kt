package com.renretix.home.ui.component

import com.renretix.home.ui.component.messagecard.ShopperMessageUIModel

/**
 * Told when the shopper message card is clicked.
 */
interface ShopperCardEvent {
    fun onShopperCardClick(model: ShopperMessageUIModel)
}
