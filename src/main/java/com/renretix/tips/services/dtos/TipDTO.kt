/*
 * Holds a nullable integer amount and a nullable state string, which Gson maps by key.
 */
package com.renretix.tips.services.dtos

import com.google.gson.annotations.SerializedName

data class TipDTO(
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("state")
    val state: String?
)
