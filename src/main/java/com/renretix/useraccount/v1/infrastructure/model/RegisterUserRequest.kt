/*
 * Gson request body for creating an account from profile, credentials, country and analytics data.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

/**
 * Three JSON keys differ from their property names: deviceData is sent as deviceIdentifier,
 * countryId as country and analyticsData as data.
 */
internal data class RegisterUserRequest(
    @SerializedName("name") var name: String,
    @SerializedName("lastName") var lastName: String,
    @SerializedName("email") var email: String,
    @SerializedName("password") var password: String,
    @SerializedName("deviceIdentifier") var deviceData: String,
    @SerializedName("country") var countryId: Long,
    @SerializedName("data") var analyticsData: AnalyticsData
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode, copy and toString ignore
     * it; it starts as null.
     */
    var emailVerified: Boolean? = null
}
