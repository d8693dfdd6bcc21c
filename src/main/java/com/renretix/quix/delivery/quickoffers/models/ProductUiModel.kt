/*
 * Holds a product's display data and builds its price labels, preferring the discounted price
 * whenever priceWithDiscount is above zero.
 */
package com.renretix.quix.delivery.quickoffers.models

import com.renretix.commons.util.extensions.toFormatted

data class ProductUiModel<T>(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val price: Double,
    val currency: String,
    val shopName: String?,
    val deliveryTime: DeliveryTimeUiModel?,
    val priceWithDiscount: Double,
    val discount: Double,
    private val applyDiscount: Boolean,
    val data: T?
) : BaseProductUiModel() {
    /**
     * True only with the flag set and both discount and discounted price above zero.
     */
    fun applyDiscount() = applyDiscount && (discount > 0f && priceWithDiscount > 0f)

    fun oldPriceStr(): String {
        // With priceWithDiscount positive, a price of 12.9 shows as 12; otherwise the number shown
        // is 0.
        return "$currency ${if (priceWithDiscount > 0) price.toInt() else 0}"
    }

    fun priceStr(): String {
        return "$currency ${if (priceWithDiscount > 0) priceWithDiscount.toFormatted("##.##") else price.toFormatted("##.##")}"
    }
}
