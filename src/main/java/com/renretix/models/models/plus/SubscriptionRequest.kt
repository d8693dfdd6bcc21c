/*
 * Carries billing text, card details, an end-user flag and a plan id, which Gson writes under the
 * snake_case keys shown.
 */
package com.renretix.models.models.plus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All properties are var, so a caller can change any of them after construction.
 */
@Parcelize
data class SubscriptionRequest(
    @SerializedName("billing_info") var billingInfo: String,
    @SerializedName("card_info") var cardInfo: CardInfo,
    @SerializedName("is_end_user") var isEndUser: Boolean,
    @SerializedName("plan_id") var planId: Int
) : Parcelable
