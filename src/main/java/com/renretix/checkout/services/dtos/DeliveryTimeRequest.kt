/*
 * Gson-mapped vendor id plus latitude and longitude; nothing has a default, so all three must be
 * passed.
 */
package com.renretix.checkout.services.dtos

import com.google.gson.annotations.SerializedName

data class DeliveryTimeRequest(

    @SerializedName("vendorId")
    var vendorId: Long,

    @SerializedName("lat")
    var lat: Double,

    @SerializedName("lng")
    var lng: Double
)
