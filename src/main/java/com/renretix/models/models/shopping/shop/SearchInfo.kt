/*
 * Groups legacy search metadata: an area id, advertising area fields, a nearby-pickup flag, lists
 * of InfoFlag and EventDelay, and an optional Fallback. It is deprecated, and Serializable like
 * its nested types.
 */
package com.renretix.models.models.shopping.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Deprecated("support legacy service")
data class SearchInfo(
        @SerializedName("areaId")
        val areaId: Int,
        @SerializedName("flags")
        val flags: List<InfoFlag>,
        @SerializedName("events")
        val events: List<EventDelay>,
        @SerializedName("advertisingAreaId")
        val advertisingAreaId: String,
        @SerializedName("advertisingAreaType")
        val advertisingAreaType: Int,
        @SerializedName("nearbyPickup")
        val nearByPickup: Boolean,
        @SerializedName("fallback")
        val fallback: Fallback?
) : Serializable
