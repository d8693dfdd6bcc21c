/*
 * Carries the donation ID and its confirmation, with Gson JSON keys matching the property names.
 */
package com.renretix.donation.services.dtos

import com.google.gson.annotations.SerializedName

data class DonationResponse(
    @SerializedName("donationId")
    val donationId: String,
    @SerializedName("confirmation")
    val confirmation: DonationConfirmationResponse
)
