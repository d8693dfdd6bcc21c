/*
 * Gson model for a cart converted into an order; it does not extend WSResult.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class CartToOrderResult(
    @SerializedName("clientGuid")
    val clientGuid: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("data")
    val data: OrderDataResult
)
