/*
 * Gson-mapped single donation choice within a campaign's options list.
 */
package com.renretix.donation.entities

import com.google.gson.annotations.SerializedName

/**
 * The JSON key caption fills stringAmount, which is held apart from the numeric amount.
 */
data class DonationOption(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("caption")
    val stringAmount: String?,
)
