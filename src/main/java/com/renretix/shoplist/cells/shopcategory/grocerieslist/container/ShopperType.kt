/*
 * Holds the shopper type value that marks a shop with no shopper.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.container

object ShopperType {
    const val NO_SHOPPER = "NO_SHOPPER"
}
