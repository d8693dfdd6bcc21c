/*
 * Describes a cart by total, item quantity and currency, plus a product list that defaults to
 * empty.
 */
package com.renretix.models.cart.data

data class CartState(
    val total: Double, val itemQuantity: Int, val currency: String, val products: List<ProductAddInfo> = emptyList()
)
