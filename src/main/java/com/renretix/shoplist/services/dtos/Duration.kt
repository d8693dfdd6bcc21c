/*
 * Gson model of a duration as text and an integer value.
 */
package com.renretix.shoplist.services.dtos

import com.google.gson.annotations.SerializedName

data class Duration(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: Int = 0
)
