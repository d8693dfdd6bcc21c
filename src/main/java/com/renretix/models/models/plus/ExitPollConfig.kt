/*
 * Three poll ids that Gson reads from snake_case keys, made parcelable by the Parcelize-generated
 * code.
 */
package com.renretix.models.models.plus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExitPollConfig(
    @SerializedName("brand_id") val brandId: String,
    @SerializedName("zone_id") val zoneId: String,
    @SerializedName("intercept_id") val interceptId: String
) : Parcelable
