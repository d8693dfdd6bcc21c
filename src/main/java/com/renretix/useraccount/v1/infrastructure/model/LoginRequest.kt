/*
 * Gathers account fields, tokens and nested analytics into one JSON body for Gson.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

/**
 * The countryId property goes under the JSON key country, and every field here is non-null while
 * the nested AnalyticsData fields may be null.
 */
data class LoginRequest (
    @SerializedName("name") var name: String,
    @SerializedName("lastName") var lastName: String,
    @SerializedName("userName") var userName: String,
    @SerializedName("email") var email: String,
    @SerializedName("password") var password: String,
    @SerializedName("fbtoken") var fbtoken: String,
    @SerializedName("googletoken") var googletoken: String,
    @SerializedName("country") var countryId: Long,
    @SerializedName("hash") var hash: String,
    @SerializedName("deviceIdentifier") var deviceIdentifier: String,
    @SerializedName("data") var data: AnalyticsData
)
