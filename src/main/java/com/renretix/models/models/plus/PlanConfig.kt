/*
 * Models a plan's pricing and terms as Gson decodes them from JSON, with each SerializedName
 * mapping a snake_case key to a property, and Parcelize letting the plan pass in a Bundle or
 * Intent.
 */
package com.renretix.models.models.plus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, so the BillingInfo and PlusBenefit list elements
 * must be parcelable too.
 */
@Parcelize
data class PlanConfig(
        @SerializedName("valid_from")
        val validFrom: String,
        @SerializedName("monthly_fee")
        val monthlyFee: Double,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("trial_period")
        val trialPeriod: Int,
        @SerializedName("t_and_c")
        val termsConditionsUrl: String,
        @SerializedName("promotional_monthly_fee")
        val promotionalMonthlyFee: Double,
        @SerializedName("has_promotional_monthly_fee")
        val hasPromotionalMonthlyFee: Boolean,
        @SerializedName("billing_info")
        val billingInfo: List<BillingInfo>,
        @SerializedName("benefits")
        val benefits: List<PlusBenefit>
) : Parcelable
