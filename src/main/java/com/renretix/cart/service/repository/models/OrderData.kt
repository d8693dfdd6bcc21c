/*
 * Holds an order's click date, parsed and raw tracking strings and search GUID, mapped to JSON
 * keys by Gson.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName

data class OrderData(
    @SerializedName("clickDate") val clickDate: String,
    @SerializedName("parsedTracking") val parsedTracking: String,
    @SerializedName("rawTracking") val rawTracking: String,
    @SerializedName("searchGuid") val searchGuid: String
)
