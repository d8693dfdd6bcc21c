/*
 * Collects header rendering flags, a currency symbol and a shop quantity pair for one shop, filled
 * in through a fluent Builder. Every flag starts false and the strings start as String.empty()
 * until a with-call overrides them.
 */
package com.renretix.detail.entities.ui.header

import com.renretix.detail.entities.ui.header.groceries.MaxShopQuantity
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.Shop

class HeaderRendererUiModel(val shop: Shop) {
    var favoriteIconEnabled: Boolean = false
    var showTabs: Boolean = false
    var enableSecondLayer: Boolean = false
    var enableSearchRestaurant: Boolean = false
    var isRestaurantDeeplink: Boolean = false
    var isShippingFee: Boolean = false
    var enableNewHeader: Boolean = false
    var maxShopQuantity = MaxShopQuantity(String.empty(), String.empty())
    var currencySymbol: String = String.empty()

    class Builder(val shop: Shop) {
        // One instance is created with the builder, so each with-call mutates it and build returns
        // that same object; calling build twice gives one shared, still-mutable model.
        var item = HeaderRendererUiModel(shop)

        // Each with-method returns the builder through apply, so calls chain in any order and the
        // last value set wins.
        fun withEnableFavoriteIcon(value: Boolean) = apply { item.favoriteIconEnabled = value }
        fun withShowTabs(value: Boolean) = apply { item.showTabs = value }
        fun withEnableSecondLayer(value: Boolean) = apply { item.enableSecondLayer = value }
        fun withEnableSearchRestaurant(value: Boolean) = apply { item.enableSearchRestaurant = value }
        fun withIsRestaurantDeeplink(value: Boolean) = apply { item.isRestaurantDeeplink = value }
        fun withIsShippingFee(value: Boolean) = apply { item.isShippingFee = value }
        fun withEnableNewHeader(value: Boolean) = apply { item.enableNewHeader = value }
        fun withCurrencySymbol(value: String) = apply { item.currencySymbol = value }
        fun withMaxShopQuantity(value: MaxShopQuantity) = apply { item.maxShopQuantity = value }

        fun build(): HeaderRendererUiModel = item
    }
}
