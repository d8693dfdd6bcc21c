/*
 * Carries a best-seller carousel's products together with its currency, shop discount and
 * price-hiding flag.
 */
package com.renretix.detail.views.component.bestsellercarousel

import com.renretix.models.models.shopping.product.MenuProduct

data class BestSellerCarouselListUiModel(
        val currency: String,
        val items: List<MenuProduct>,
        val shopDiscount: Int,
        val hidePrices: Boolean,
)
