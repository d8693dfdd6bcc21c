/*
 * Gson model like Data but adding info, with no defaults on any field.
 */
package com.renretix.shoplist.services.dtos

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("duration")
    val duration: Duration,
    @SerializedName("distance")
    val distance: Distance,
    @SerializedName("info")
    val info: Info
)
