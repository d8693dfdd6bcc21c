/*
 * Cart cost breakdown in one currency: subtotal, shipping, several discounts, a named bin discount
 * and cashback, and a total.
 */
package com.renretix.cart.service.repository.models

data class CartCostDescription(
    val currency: String,
    val subTotal: Double,
    val jokerDiscount: Double,
    val shippingAmount: Double,
    val plusDiscount: Double,
    val taxDiscount: Double,
    val stampsDiscount: Double,
    val voucherDiscount: Double,
    val binDiscount: Double,
    val binDiscountName: String,
    val cashBackAmount: Double,
    val cashBackName: String,
    val total: Double
)
