package com.renretix.shoplist.view.uimodels.infocard

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.models.shopping.Channel

/**
 * Model for the footer section of the shop info card, containing delivery and pricing information.
 *
 * @property currency Currency for displaying amounts
 * @property shippingAmountValue Shipping fee amount
 * @property isShippingAmountPercentage Whether shipping amount is percentage or fixed value
 * @property channelExpress Express channel information, if available
 * @property deliveryTime Estimated delivery time
 * @property maxShippingAmountValue Maximum shipping amount, if applicable
 */
class FooterUiModel(
    val currency: String,
    private val shippingAmountValue: Double?,
    val isShippingAmountPercentage: Boolean,
    val channelExpress: Channel?,
    val deliveryTime: String,
    private val maxShippingAmountValue: Double?
) {
    /**
     * Exposes the nullable stored value as a non-null Double via toNotNullable, so the view never
     * handles null.
     */
    val maxShippingAmount: Double
        get() = maxShippingAmountValue.toNotNullable()

    /**
     * Same non-null conversion as maxShippingAmount, applied to the shipping fee.
     */
    val shippingAmount: Double
        get() = shippingAmountValue.toNotNullable()
}
