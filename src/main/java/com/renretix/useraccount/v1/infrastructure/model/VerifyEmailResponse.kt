package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

/**
 * Class that maps the response for verify the validity of the email
 *
 * @property valid True if the email is valid and false otherwise
 */
data class VerifyEmailResponse(
    @SerializedName("valid") var valid: Boolean
)
