/*
 * Gson request body that sends a partner id with a latitude and longitude.
 */
package com.renretix.detail.entities.network.request

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property partnerId is written to the JSON under the key vendorId.
 */
data class ShopDemandRequest (
        @SerializedName("vendorId")
        var partnerId: Long,
        @SerializedName("lat")
        var lat: Double,
        @SerializedName("lng")
        var lng: Double
)
