/*
 * Pairs a user id with a phone number, serialized under snake_case JSON keys.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

data class CodeViaSMSRequest (
    @SerializedName("user_id") var userId: Long,
    @SerializedName("phone_number") var phoneNumber: String
)
