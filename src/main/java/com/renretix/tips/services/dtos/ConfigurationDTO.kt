/*
 * Holds a configuration that Gson maps from JSON, with each key matching its field's name.
 */
package com.renretix.tips.services.dtos

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves that field null.
 */
data class ConfigurationDTO(
    @SerializedName("id")
    val id: String?,
    @SerializedName("currency")
    val currency: CurrencyDTO?,
    @SerializedName("values")
    val values: List<Int>?,
    @SerializedName("maxAmount")
    val maxAmount: Int?,
)
