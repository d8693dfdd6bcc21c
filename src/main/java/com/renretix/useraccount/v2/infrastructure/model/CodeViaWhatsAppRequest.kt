/*
 * Gson request body that pairs a phone number with a Long country id, both under snake_case keys.
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName

data class CodeViaWhatsAppRequest(
    @SerializedName("phone_number") var phoneNumber: String,
    @SerializedName("country_id") var countryId: Long
)
