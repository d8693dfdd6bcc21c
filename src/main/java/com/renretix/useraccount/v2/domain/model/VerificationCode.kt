/*
 * Holds a code that Gson reads and writes under the verification_code JSON key.
 */
package com.renretix.useraccount.v2.domain.model

import com.google.gson.annotations.SerializedName

data class VerificationCode(
    @SerializedName("verification_code")
    var verificationCode: String
)
