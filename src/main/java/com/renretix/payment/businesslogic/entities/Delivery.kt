/*
 * Delivery charge with the same fields and cap_amount JSON mapping as Cart.
 */
package com.renretix.payment.businesslogic.entities

import com.google.gson.annotations.SerializedName

data class Delivery(
    val amount: Double,
    val type: String,
    val unit: String,
    @SerializedName("cap_amount")
    val capAmount: Double,
)
