/*
 * Carries the partner, user, country, initiative and platform details of a payment schemes query,
 * which Gson writes under the snake_case JSON keys given.
 */
package com.renretix.payment.services.dtos

import com.google.gson.annotations.SerializedName

data class PaymentSchemesRequest(
        @SerializedName("partner_id")
        val partnerId: Long,
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("country_id")
        val countryId: Long,
        @SerializedName("initiative")
        val initiative: Int,
        @SerializedName("platform")
        val platform: String,
        @SerializedName("platform_version")
        val platformVersion: String
)
