/*
 * Describes one loyalty entry as a display name, an order number and a value. Gson reads it from
 * JSON, and it is Parcelable for Android.
 */
package com.renretix.models.models.loyalty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No property has a default, so Kotlin callers must supply all three.
 */
@Parcelize
data class ProgramSubscriptionItem(
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("value")
    val value: String
) : Parcelable
