package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.profile.User

/**
 * The login answer: the user, under the key LoginUserResult, and the access token.
 */
data class LoginUserResult(
    @SerializedName("LoginUserResult") var user: User,
    @SerializedName("access_token") var accessToken: String
)
