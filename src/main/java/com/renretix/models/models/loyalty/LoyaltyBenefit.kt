/*
 * Holds one loyalty benefit record, which Gson fills from snake_case JSON keys and Android passes
 * between components as a Parcelable. Dates and states stay as raw strings and are not parsed
 * here.
 */
package com.renretix.models.models.loyalty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The benefit amount is read from either the "benefit" key or the "miles" key, so both payload
 * shapes fill the same field.
 */
@Parcelize
data class LoyaltyBenefit(
        @SerializedName("order_id") val orderId: Long,
        @SerializedName("order_state") val orderState: String,
        @SerializedName("registered_date") val registeredDate: String,
        @SerializedName("user_id") val userId: Long,
        @SerializedName("partner_id") val partnerId: Long,
        @SerializedName("partner_name") val partnerName: String,
        @SerializedName(value = "benefit", alternate = ["miles"]) val benefit: Int,
        @SerializedName("benefit_extra") val benefitExtra: Int,
        @SerializedName("subscription_state") val subscriptionState: String,
        @SerializedName("date_to_send") val dateWhenSend: String,
        @SerializedName("total_amount") val totalAmount: Double,
        @SerializedName("benefit_name") val benefitName: String,
        @SerializedName("program_name") val programName: String
) : Parcelable
