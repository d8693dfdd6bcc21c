/*
 * Groups payment options under one named scheme, nesting full PaymentOption objects so that Gson
 * reads the whole tree in one pass.
 */
package com.renretix.payment.businesslogic.entities

import com.google.gson.annotations.SerializedName

data class PaymentScheme(
    val id: Long,
    val name: String,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("country_id")
    val countryId: Int,
    @SerializedName("payment_options")
    val paymentOptions: List<PaymentOption>
)
