/*
 * One courier position: absent coordinates default to 0.0, and the property timesTamp reads the
 * JSON key timestamp.
 */
package com.renretix.orderstatus.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class Location(
    @SerializedName("latitude")
    val latitude: Double = 0.0,

    @SerializedName("longitude")
    val longitude: Double = 0.0,

    @SerializedName("timestamp")
    val timesTamp: String = String.empty()
)
