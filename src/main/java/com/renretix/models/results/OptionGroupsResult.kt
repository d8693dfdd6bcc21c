/*
 * Maps one option group: its options, availability flag, amount, quantity and optional quantity
 * bounds.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class OptionGroupsResult(
        @SerializedName(value = "id") val id: Long = 0,
        @SerializedName(value = "name") val name: String,
        @SerializedName(value = "options") val options: List<OptionsResult>,
        @SerializedName(value = "notAvailable") val notAvailable: Boolean,
        @SerializedName(value = "amount") val amount: Int = 0,
        @SerializedName(value = "quantity") val quantity: Int = 0,
        @SerializedName(value = "minQuantity") val minQuantity: Int?,
        @SerializedName(value = "maxQuantity") val maxQuantity: Int?
) : WSResult()
