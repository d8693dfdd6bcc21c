/*
 * Holds one shopper message as a WSResult: type, version, URL and policy URL, plus an active flag
 * that defaults to false.
 */
package com.renretix.home.network

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

data class ShopperMessageResult(
    @SerializedName("active") var active: Boolean = false,
    @SerializedName("type") var type: String,
    @SerializedName("url") var url: String,
    @SerializedName("url_policy") var urlPolicy: String,
    @SerializedName("version") var version: String,
) : WSResult()
