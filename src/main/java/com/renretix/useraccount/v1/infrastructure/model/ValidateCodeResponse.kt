/*
 * Gson mapping of a phone string, a Long user id and a validation token.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

internal data class ValidateCodeResponse(
    @SerializedName("phone") var phone: String,
    @SerializedName("user_id") var userId: Long,
    @SerializedName("validation_token") var validationToken: String
)
