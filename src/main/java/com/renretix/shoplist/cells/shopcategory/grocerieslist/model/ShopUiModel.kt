/*
 * Display model for one shop row, filled from Shop by asUiModel in the same package.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.model

import com.renretix.models.extensions.empty

data class ShopUiModel(
        val id: Long,
        val image: String = String.empty(),
        val deliveryTime: String = String.empty(),
        val shippingAmount: Double? = 0.0,
        val isGoldVip: Boolean = false,
        val isNew: Boolean = false,
        val isRestaurantShippingAmountIsPerecentage: Boolean? = false,
        val isFavorite: Boolean = false,
        val status: ShopStatusUiModel,
        val paymentMethodUiModel: List<IconUiModel> = listOf()
) {
    /**
     * Being outside the constructor, these flags are set after creation and are ignored by the
     * data class equals, hashCode, copy and toString.
     */
    var hasShopperType = false
    var shopperMessageEnabled = false
    var enablePaymentMethod = false
}
