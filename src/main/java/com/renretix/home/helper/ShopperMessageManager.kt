package com.renretix.home.helper

/**
 * Whether the shop list shows the shopper message card; a selected cuisine hides it.
 */
object ShopperMessageManager {
    private var showShopperMessage: Boolean = true

    fun setShowShopperMessage(show: Boolean) {
        showShopperMessage = show
    }
}
