/*
 * Describes one payment option as Gson reads it, mapping snake_case JSON names through
 * SerializedName and holding its payment methods only as Long ids.
 */
package com.renretix.payment.businesslogic.entities

import com.google.gson.annotations.SerializedName

data class PaymentOption(
    val id: Long,
    val name: String,
    val action: String?,
    val index: Int,
    @SerializedName("country_id")
    val countryId: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("payment_methods")
    val paymentMethods: List<Long>
)
