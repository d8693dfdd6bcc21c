package com.renretix.shoplist.cells.shopcategory.grocerieslist.container

import com.renretix.models.models.shopping.Shop
import com.renretix.shoplist.cells.shopcategory.grocerieslist.item.GroceriesShopUiModel
import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.asUiModel

fun List<Shop>.asGroceriesShopsUiModel(shopperMessageEnabled: Boolean = false, enablePaymentMethod: Boolean = false) = this.map {
    it.asUiModel().apply {
        this.enablePaymentMethod = enablePaymentMethod
        this.shopperMessageEnabled = shopperMessageEnabled
        // True only when the type is non-null, non-empty and not the NO_SHOPPER marker.
        hasShopperType = !it.shopperType.isNullOrEmpty() && it.shopperType != ShopperType.NO_SHOPPER
    }.run {
        GroceriesShopUiModel(this)
    }
}
