/*
 * Describes one subscription as Gson decodes it, with status mapped to the Status enum and
 * benefits as a list, and Parcelize lets it pass between Android components.
 */
package com.renretix.models.models.plus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * startDate and chargeDate stay unparsed Strings, exactly as they arrive in JSON.
 */
@Parcelize
data class Subscription(
    @SerializedName("plan_id") val planId: Int,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("name") val name: String,
    @SerializedName("monthly_fee") val monthlyFee: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("status") val status: Status,
    @SerializedName("charge_date") val chargeDate: String,
    @SerializedName("benefits") val benefits: List<PlusBenefit>
): Parcelable
