/*
 * Cart charge read by Gson, with the JSON key cap_amount filling capAmount.
 */
package com.renretix.payment.businesslogic.entities

import com.google.gson.annotations.SerializedName

data class Cart(
    val amount: Double,
    val type: String,
    val unit: String,
    @SerializedName("cap_amount")
    val capAmount: Double,
)
