/*
 * Adds a country_id key to the user id and phone number pair sent as JSON.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

data class CodeViaWhatsAppRequest (
    @SerializedName("user_id") var userId: Long,
    @SerializedName("phone_number") var phoneNumber: String,
    @SerializedName("country_id") var countryId: Long
)
