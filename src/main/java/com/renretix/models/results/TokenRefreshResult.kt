/*
 * Token refresh response with the access token and its type.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class TokenRefreshResult(
    @SerializedName("access_token")
    val token: String,

    @SerializedName("token_type")
    val type: String
) : WSResult() {
    /**
     * Removes every "Bearer" occurrence and outer whitespace, so " Bearer abc " gives "abc".
     */
    fun getFormattedToken(): String {
        return token.trim().replace("Bearer", "").trim()
    }
}
