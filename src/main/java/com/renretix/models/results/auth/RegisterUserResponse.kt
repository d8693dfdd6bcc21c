/*
 * Gson fills these mutable properties from the registration response's id, hash, access_token and
 * avatar keys.
 */
package com.renretix.models.results.auth

import com.google.gson.annotations.SerializedName

data class RegisterUserResponse(
		@SerializedName("id") var id: Long,
		@SerializedName("hash") var hash: String,
		@SerializedName("access_token") var accessToken: String,
		@SerializedName("avatar") var avatar: String
)
