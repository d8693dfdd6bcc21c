/*
 * Describes one benefit, with its discount amount and type kept as strings and its slides nested
 * as a PlanInfo, which Parcelize writes along with the benefit.
 */
package com.renretix.models.models.plus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlusBenefit(
        @SerializedName("type")
        val type: String,
        @SerializedName("discount_amount")
        val discountAmount: String,
        @SerializedName("discount_type")
        val discountType: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("mov")
        val mov: Double,
        @SerializedName("plan_info")
        val planInfo: PlanInfo
) : Parcelable
