/*
 * Holds one discount's amount, who pays it, its name, and its original value and type.
 */
package com.renretix.models.models.payment

class BinDiscountData(
    val amount: Double,
    val orderDiscountPaidBy: String,
    val name: String,
    val originalValue: Double,
    val originalType: String
)
