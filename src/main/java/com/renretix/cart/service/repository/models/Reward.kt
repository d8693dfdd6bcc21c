/*
 * Describes a reward with a Double amount and an Int value, plus id, name, payer, type and value
 * type, all non-null.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("amount") val amount: Double,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("paidBy") val paidBy: String,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: Int,
    @SerializedName("valueType") val valueType: String
)
