package com.renretix.payment.businesslogic.entities.campaigndiscount

import com.google.gson.annotations.SerializedName

/**
 * @property discountAmount discount campaign amount
 * @property shippingAmount delivery amount
 */
data class UpdatedAmounts(
    @SerializedName("discount_amount")
    val discountAmount: Double,
    @SerializedName("shipping_amount")
    val shippingAmount: Double,
    @SerializedName("total_amount")
    val totalAmount: Double
)
