/*
 * Gson model pairing a duration with a distance; both default to empty instances.
 */
package com.renretix.shoplist.services.dtos

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("duration")
    val duration: Duration = Duration(),
    @SerializedName("distance")
    val distance: Distance = Distance()
)
