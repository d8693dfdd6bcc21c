/*
 * Gson mapping of a response carrying an id, hash, access token and avatar.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

/**
 * Only accessToken reads a differently named key, access_token; the other keys match their
 * properties.
 */
internal data class RegisterUserResponse(
    @SerializedName("id") var id: Long,
    @SerializedName("hash") var hash: String,
    @SerializedName("access_token") var accessToken: String,
    @SerializedName("avatar") var avatar: String
)
