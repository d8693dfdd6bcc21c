/*
 * Gson model of one button entry; type and style stay raw strings until parsing.
 */
package com.renretix.useraccount.v2.delivery.configuration

import com.google.gson.annotations.SerializedName

data class LoginButtonResponse(
    @SerializedName("order") val order: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("style") val style: String?
)
