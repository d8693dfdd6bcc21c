/*
 * Serializable unit model mapped by Gson: id is required, while plural, singular and shortName
 * default to empty strings.
 */
package com.renretix.models.models.shopping

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MeasurementUnit(
    @SerializedName("id") val id : Long,
    @SerializedName("plural") val plural : String = "",
    @SerializedName("singular") val singular : String = "",
    @SerializedName("shortName") val shortName : String = ""
): Serializable
