/*
 * Maps a paged result of DataItem entries keyed by total, offset, max, count and geohash. Every
 * field is nullable, so readers must handle null despite the defaults.
 */
package com.renretix.shoplist.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class PickupDistance(
    @SerializedName("total") val total: Int? = 0,
    @SerializedName("data") val data: List<DataItem>? = listOf(),
    @SerializedName("offset") val offset: Int? = 0,
    @SerializedName("max") val max: Int? = 0,
    @SerializedName("geohash") val geoHash: String? = String.empty(),
    @SerializedName("count") val count: Int? = 0
)
