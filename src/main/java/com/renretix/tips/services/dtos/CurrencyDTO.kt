/*
 * Wraps a nullable currency symbol that Gson reads from the symbol key.
 */
package com.renretix.tips.services.dtos

import com.google.gson.annotations.SerializedName

data class CurrencyDTO(
    @SerializedName("symbol")
    val symbol: String?
)
