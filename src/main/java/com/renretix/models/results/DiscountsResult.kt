/*
 * Gson model of one discount: an amount, a value with its valueType, and optional notes, payer and
 * type.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class DiscountsResult(@SerializedName("amount") val amount: Double = 0.0,
                           @SerializedName("notes") val notes: String? = null,
                           @SerializedName("paidBy") val paidBy: String? = null,
                           @SerializedName("type") val type: String? = null,
                           @SerializedName("value") val value: Double = 0.0,
                           @SerializedName("valueType") val valueType: String? = null) : WSResult()
