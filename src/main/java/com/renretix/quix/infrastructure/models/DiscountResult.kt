/*
 * Gson-mapped discount with an amount, a maximum amount and a type string, all kept as raw JSON
 * values.
 */
package com.renretix.quix.infrastructure.models

import com.google.gson.annotations.SerializedName

data class DiscountResult(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("max_amount")
    val maxAmount: Double,
    @SerializedName("type")
    val type: String
)
