/*
 * Holds a verification code that Gson maps to the JSON field verification_code.
 */
package com.renretix.useraccount.v1.domain.model

import com.google.gson.annotations.SerializedName

data class VerificationCode(@SerializedName("verification_code") var verificationCode: String)
