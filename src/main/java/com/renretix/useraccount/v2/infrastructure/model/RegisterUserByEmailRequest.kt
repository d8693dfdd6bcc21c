/*
 * Gson-mapped email registration request body.
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName

/**
 * Two Kotlin names differ from their JSON keys: email is written as mail, and lastName as surname.
 */
data class RegisterUserByEmailRequest(
    @SerializedName("phone_token")
    var phoneToken: String,
    @SerializedName("mail")
    var email: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("surname")
    var lastName: String,
    @SerializedName("country_id")
    var countryId: Long,
    @SerializedName("password")
    var password: String
)
