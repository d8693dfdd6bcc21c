/*
 * Models a benefit response: a success flag plus the LoyaltyBenefit read from the JSON order
 * field.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.loyalty.LoyaltyBenefit

data class GetBenefitResult(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("order")
    val order: LoyaltyBenefit
) : WSResult()
