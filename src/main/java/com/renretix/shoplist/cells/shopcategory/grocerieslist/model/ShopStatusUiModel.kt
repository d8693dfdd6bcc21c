/*
 * Shop opening state where isOpen alone is mutable and isClose is its negation.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.model

import com.renretix.models.extensions.empty

data class ShopStatusUiModel(
    var isOpen: Boolean = false,
    val isClosedForDemand: Boolean = false,
    val openLater: Boolean = false,
    val nextHour: String = String.empty()
) {
    fun isClose(): Boolean = !isOpen
}
