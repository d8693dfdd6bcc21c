/*
 * Discount amount, cap and type; every field defaults, so Discount() is zero VALUE.
 */
package com.renretix.quix.domain.entities

data class Discount(
    val amount: Double = 0.0,
    val maxAmount: Double = 0.0,
    val type: DiscountType = DiscountType.VALUE
)
