/*
 * Gson request body that sends one phone number under the key phone_number.
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName

data class CodeViaSMSRequest(
    @SerializedName("phone_number") var phoneNumber: String
)
