/*
 * Gson-mapped registration payload whose Kotlin names differ from JSON keys for device and
 * country, and which nests AnalyticsData under "data".
 */
package com.renretix.models.apidata.auth

import com.google.gson.annotations.SerializedName

data class RegisterUserRequest(
    @SerializedName("name")
    var name: String,
    @SerializedName("lastName")
    var lastName: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("deviceIdentifier")
    var deviceData: String,
    @SerializedName("country")
    var countryId: Long,
    @SerializedName("data")
    var analyticsData: AnalyticsData
) {
    /**
     * Declared outside the constructor, so copy, equals and hashCode ignore it; Gson uses its
     * field name.
     */
    var emailVerified: Boolean? = null
}
