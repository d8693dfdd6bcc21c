/*
 * Holds one map point that Gson reads from JSON by the serialized names, plus two mutable bitmap
 * slots that stay null until other code sets them.
 */
package com.renretix.orderstatus.services.dtos

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

/**
 * Every parameter has a default, so a WayPoint can be built with no arguments.
 */
data class WayPoint(
    @SerializedName("type")
    val type: String = String.empty(),
    @SerializedName("description")
    val description: String = String.empty(),
    @SerializedName("icon")
    val icon: String = String.empty(),
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    var iconBitMap: Bitmap? = null,
    var iconBitMapGreyScale: Bitmap? = null
)
