/*
 * Holds a subscription response that Gson fills from snake_case JSON keys, and it can be passed
 * between Android components as a Parcelable.
 */
package com.renretix.models.models.plus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code, so each Subscription in the list must itself be parcelable.
 */
@Parcelize
data class SubscriptionResult(

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("subscriptions")
    val subscriptions: List<Subscription>,

    @SerializedName("already_subscribed")
    val isSubscribed: Boolean
) : Parcelable
