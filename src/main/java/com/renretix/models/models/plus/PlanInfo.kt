/*
 * Holds four text slides keyed slide0 to slide3 in JSON; the count is fixed, so another slide
 * would need a new property.
 */
package com.renretix.models.models.plus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlanInfo (
        @SerializedName("slide0")
        val slide0: String,
        @SerializedName("slide1")
        val slide1: String,
        @SerializedName("slide2")
        val slide2: String,
        @SerializedName("slide3")
        val slide3: String
) : Parcelable
