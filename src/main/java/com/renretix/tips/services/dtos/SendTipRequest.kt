/*
 * Gson writes these four non-null fields under matching keys: configuration id, integer amount,
 * order id and user id.
 */
package com.renretix.tips.services.dtos

import com.google.gson.annotations.SerializedName

data class SendTipRequest(
    @SerializedName("configurationId")
    val configurationId: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("userId")
    val userId: Long
)
