/*
 * Gson response body wrapping nullable route data and a geohash string.
 */
package com.renretix.shoplist.services.dtos

import com.google.gson.annotations.SerializedName

data class DistanceByPoint(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("geohash")
    val geohash: String = ""
)
