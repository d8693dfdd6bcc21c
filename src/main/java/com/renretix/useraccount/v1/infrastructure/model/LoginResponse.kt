/*
 * Reads the JSON key firstName into the Kotlin property name.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("firstName") var name: String
)
