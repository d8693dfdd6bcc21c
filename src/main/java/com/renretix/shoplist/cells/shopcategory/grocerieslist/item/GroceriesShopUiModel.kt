/*
 * Wraps one shop as the row type the renderer is keyed to.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.item

import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.ShopUiModel

class GroceriesShopUiModel(val shop: ShopUiModel)
