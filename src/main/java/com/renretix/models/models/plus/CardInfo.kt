package com.renretix.models.models.plus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The card and the card holder's data sent with a plus subscription.
 */
@Parcelize
data class CardInfo(
    @SerializedName("card_token") var cardToken: String,
    @SerializedName("email") var email: String,
    @SerializedName("first_name") var firstName: String,
    @SerializedName("last_name") var lastName: String,
    @SerializedName("telephone") var telephone: String,
    @SerializedName("address") var address: String,
    @SerializedName("card_type") var cardType: String,
    @SerializedName("card_id") var cardId: String,
    @SerializedName("card_bin") var cardBin: String,
    @SerializedName("card_number") var cardNumber: String,
    @SerializedName("state") var state: String,
    @SerializedName("city") var city: String,
    @SerializedName("payment_provider") var paymentProvider: String
) : Parcelable
