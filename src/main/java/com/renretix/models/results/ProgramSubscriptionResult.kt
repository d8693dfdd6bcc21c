/*
 * Maps a loyalty program subscription response from JSON: the subscription data, its program, the
 * subscribed flag and the registry date.
 */
package com.renretix.models.results

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.models.loyalty.LoyaltyProgram
import com.renretix.models.models.loyalty.ProgramSubscriptionData
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProgramSubscriptionResult(

    @SerializedName("data")
    val subscription: ProgramSubscriptionData?,

    @SerializedName("program")
    val program: LoyaltyProgram?,

    @SerializedName("subscribed")
    val subscribed: Boolean,

    @SerializedName("registry_date")
    val subscriptionDate: String? = String.empty()

) : WSResult(), Parcelable
