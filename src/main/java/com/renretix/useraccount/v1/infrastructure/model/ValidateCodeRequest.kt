/*
 * Gson request body pairing a Long user id, sent under user_id, with a code string.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

internal data class ValidateCodeRequest(
    @SerializedName("user_id") var userId: Long,
    @SerializedName("code") var code: String
)
