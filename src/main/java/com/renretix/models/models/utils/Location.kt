/*
 * Holds a latitude and longitude read from the JSON keys lat and lng, passed between Android
 * components as a Parcelable.
 */
package com.renretix.models.models.utils

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Location(
    @SerializedName("lat") var latitude: Double?,
    @SerializedName("lng") var longitude: Double?
): Parcelable {
    /**
     * Zero counts as missing, so (0.0, 5.0) has no point.
     */
    fun hasPoint(): Boolean = latitude != null &&
    latitude != 0.0 &&
    longitude != null &&
    longitude != 0.0
}
