/*
 * Plain JSON model of one reward: amount, identifier, name, payer, type, value and value type,
 * with no WSResult base class and no Parcelable support.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

@Deprecated(level = DeprecationLevel.WARNING, message = "when GetCartResult is deleted from here this must be removed")
data class Reward(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("paidBy")
    val paidBy: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("valueType")
    val valueType: String
)
