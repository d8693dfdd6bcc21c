/*
 * Holds the app start request that Gson serializes: credentials, a token under the key fbtoken,
 * the country id and the login type, all nullable.
 */
package com.renretix.models.apidata

import com.google.gson.annotations.SerializedName

data class AppInitRequest(
    @SerializedName("userName")var userName: String? = null,
    @SerializedName("password")var password: String? = null,
    @SerializedName("fbtoken")var fbToken: String? = null,
    @SerializedName("countryId")var countryId: Long? = null,
    @SerializedName("loginType")var loginType: Long? = null
)
