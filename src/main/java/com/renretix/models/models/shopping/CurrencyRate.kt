/*
 * Serializable Gson model of an exchange rate, in which both id and value are nullable and default
 * to null.
 */
package com.renretix.models.models.shopping

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrencyRate(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("value")
    var value: Double? = null,
) : Serializable
