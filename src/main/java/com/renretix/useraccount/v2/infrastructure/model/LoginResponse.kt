/*
 * Gson-mapped login response that pairs the user, read from the LoginUserResult key, with an
 * access token.
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName

data class LoginResponse (

    @SerializedName("LoginUserResult")
    var userResponse: UserResponse,

    @SerializedName("access_token")
    var accessToken:String
)
