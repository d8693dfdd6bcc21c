/*
 * Sealed set of one-click events: a loading toggle, product click tracking, failure and completion
 * per product id, and cart updates carrying lists of Long–Int pairs, so a `when` over it can be
 * exhaustive.
 */
package com.renretix.detail.entities.ui

import com.renretix.commons.util.extensions.toFormatted
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.product.MenuProduct

sealed class OneClickAction {
    data class Loading(val enable: Boolean): OneClickAction()
    data class Track(val menuProduct: MenuProduct, val clickLocation: String): OneClickAction()
    data class Error(val productId: Long, val withError: Boolean = true, val shopClosedWithoutPreOrder: Boolean = false, val businessType: String = String.empty()): OneClickAction()
    data class Complete(val productId: Long, val total: Int): OneClickAction()
    data class UpdateItems(val items: List<Pair<Long, Int>> = emptyList()): OneClickAction()
    data class UpdateCart(val total: Double, val itemsQuantity: Int, val currency: String, val items: List<Pair<Long, Int>> = emptyList()): OneClickAction() {
        /**
         * Recomputed on each read as currency, a space, then total formatted with the "##.##"
         * pattern.
         */
        val totalAmountText
            get() = "$currency ${total.toFormatted("##.##")}"
    }
}
