/*
 * Serializable Gson model that pairs a currency's symbol and ISO code with a nested CurrencyRate;
 * when the model is built in code, only id may be left out.
 */
package com.renretix.models.models.shopping

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Currency(
        @SerializedName("id")
        var id: Long? = null,
        @SerializedName("symbol")
        var symbol: String,
        @SerializedName("currentRate")
        var currentRate: CurrencyRate,
        @SerializedName("isoCode")
        var isoCode: String
) : Serializable
