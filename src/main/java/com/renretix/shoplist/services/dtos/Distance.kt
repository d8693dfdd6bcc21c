/*
 * Gson model of a distance as text and an integer value, defaulting to empty and zero.
 */
package com.renretix.shoplist.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class Distance(
    @SerializedName("text")
    val text: String = String.empty(),
    @SerializedName("value")
    val value: Int = 0
)
