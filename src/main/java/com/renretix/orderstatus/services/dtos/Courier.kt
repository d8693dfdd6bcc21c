/*
 * Courier data whose annotated fields map one-to-one to same-named JSON keys, plus two mutable
 * icon bitmaps.
 */
package com.renretix.orderstatus.services.dtos

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class Courier(
    @SerializedName("primary")
    val primary: Boolean = false,

    @SerializedName("name")
    val name: String = String.empty(),

    @SerializedName("vehicleType")
    val vehicleType: String = String.empty(),

    @SerializedName("locations")
    val locations: List<Location> = ArrayList(),

    @SerializedName("icon")
    val icon: String = String.empty(),

    var iconBitMap: Bitmap? = null,
    var iconBitMapGreyScale: Bitmap? = null
)
