/*
 * Abstract carousel item model, generic over the source object kept in originalData. All fields
 * are mutable with empty or zero defaults and are meant to be filled after construction. The
 * SwimLaneProduct accessors return the preformatted string fields rather than the numeric price
 * and oldPrice.
 */
package com.renretix.detail.views.component.bestsellercarousel

import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.baseui.views.carousel.SwimLaneProduct
import com.renretix.models.extensions.empty

abstract class BaseBestSellerUiModel<O>(): RendererViewModel(), SwimLaneProduct {
    var existDiscount: Boolean = false
    var originalData: O? = null
    var currencySymbol: String = String.empty()
    var image: String = String.empty()
    var name: String = String.empty()
    var price: Double = 0.0
    var oldPrice: Double = 0.0
    var priceStr: String = String.empty()
    var oldPriceStr: String = String.empty()
    var position = 0
    var shopName: String = String.empty()
    var promotion: String = String.empty()
    var hidePrice: Boolean = false
    var discountStr: String = String.empty()

    override fun name(): String = name

    override fun promotion(): Boolean = false

    /**
     * This returns priceStr, not price, so the formatted string must be set for it to show
     * anything.
     */
    override fun price(): String = priceStr

    override fun oldPrice(): String = oldPriceStr

    override fun discount(): String = discountStr
}
