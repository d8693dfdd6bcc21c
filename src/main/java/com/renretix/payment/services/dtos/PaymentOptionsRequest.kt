/*
 * Holds the payment options query for Gson, mapping the ID and platform-version properties to
 * snake_case JSON keys.
 */
package com.renretix.payment.services.dtos

import com.google.gson.annotations.SerializedName

data class PaymentOptionsRequest(
    @SerializedName("partner_id") val partnerId: Long,
    @SerializedName("user_id")val userId: Long,
    @SerializedName("country_id") val countryId: Long,
    @SerializedName("platform_version") val platformVersion: String,
    val platform: String,
    val initiative: Int
)
