/*
 * Gson reads the email verification response's single "valid" flag into this class.
 */
package com.renretix.models.results.auth

import com.google.gson.annotations.SerializedName

data class VerifyEmailResponse(
		@SerializedName("valid") var valid: Boolean
)
