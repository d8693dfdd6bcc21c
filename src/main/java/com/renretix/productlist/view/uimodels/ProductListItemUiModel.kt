/*
 * Models one product row with price, discount, shop and delivery data plus a payload of type T,
 * and formats its prices as strings prefixed by the currency.
 */
package com.renretix.productlist.view.uimodels

import com.renretix.baseui.models.ImageResource
import com.renretix.commons.util.extensions.toFormatted

data class ProductListItemUiModel<T>(
    val id: Long,
    val shopId: Long,
    val name: String,
    val businessType: String,
    val imageResource: ImageResource,
    val price: Double,
    val currency: String,
    val priceWithDiscount: Double,
    val mostRequested: Boolean,
    val discount: Int,
    private val applyDiscount: Boolean,
    val shopName: String,
    val deliveryTime: DeliveryTimeUiModel,
    val data: T
) : BaseItemUiModel(id, shopId) {

    override fun isProduct() = true

    var tags: List<TagUiModel> = emptyList()

    /**
     * Shows a discount only when the flag is set and both discount and discounted price are
     * positive; for example, discount 10 with priceWithDiscount 0 gives false.
     */
    fun applyDiscount(): Boolean {
        return applyDiscount && discount > 0 && priceWithDiscount > 0
    }

    fun oldPriceStr(): String {
        // The old price is cut to a whole number, and it shows 0 when there is no discounted
        // price.
        return "$currency ${if (priceWithDiscount > 0) price.toInt() else 0}"
    }

    fun priceStr(): String {
        // Falls back to the full price when priceWithDiscount is not positive.
        return "$currency ${(if (priceWithDiscount > 0) priceWithDiscount else price).toFormatted("##.##")}"
    }

    /**
     * Data-class equality covers only constructor properties, so a change in tags goes unnoticed.
     */
    override fun areContentsTheSame(newItem: BaseItemUiModel): Boolean {
        return when (newItem) {
            is ProductListItemUiModel<*> -> newItem == this
            else -> false
        }
    }
}
