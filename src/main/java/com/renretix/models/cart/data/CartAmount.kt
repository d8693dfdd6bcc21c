/*
 * Holds a cart's total and subtotal as plain Double values, with no currency attached.
 */
package com.renretix.models.cart.data

data class CartAmount(
    val total: Double,
    val subTotal: Double,
)
