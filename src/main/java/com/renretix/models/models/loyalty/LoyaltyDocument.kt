/*
 * Holds one loyalty document entry, which Gson reads from camelCase keys and Android passes as a
 * Parcelable.
 */
package com.renretix.models.models.loyalty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Keys missing from the
 * JSON then keep 0 or the empty string.
 */
@Parcelize
data class LoyaltyDocument(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("documentName") val documentName: String = String.empty(),
        @SerializedName("status") val status: Int = 0,
        @SerializedName("programCode") val programCode: String = String.empty(),
        @SerializedName("mask") val mask: String = String.empty(),
        @SerializedName("order") val order: Int = 0,
        @SerializedName("code") val code: String = String.empty(),
        @SerializedName("show") val show: Int = 0
) : Parcelable
