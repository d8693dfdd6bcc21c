/*
 * Shop list for the groceries container cell, with two flags that default to false.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.container

import com.renretix.models.models.shopping.Shop

data class GroceriesShopsUiModel(
    val shops: List<Shop>
) {
    var enablePaymentMethods = false
    var enableShopperMessage = false
}
