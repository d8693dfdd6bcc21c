/*
 * Gson models for the donation service: the campaign, option, summary and confirmation responses,
 * plus the donation request body. Each field maps the JSON key named in its SerializedName.
 */
package com.renretix.donation.services.dtos

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key gives null; the key subTitle fills headerSubtitle and
 * the key options fills donationOptionResponses.
 */
data class DonationCampaignResponse(
    @SerializedName("campaignId") val campaignId: String?,
    @SerializedName("headerTitle") val headerTitle: String?,
    @SerializedName("headerImage") val headerImage: String?,
    @SerializedName("providerName") val providerName: String?,
    @SerializedName("providerLogo") val providerLogo: String?,
    @SerializedName("subTitle") val headerSubtitle: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("optionsTitle") val optionsTitle: String?,
    @SerializedName("options") val donationOptionResponses: List<DonationOptionResponse>?,
    @SerializedName("footerImage") val footerImage: String?,
    @SerializedName("footerCaption") val footerCaption: String?
)

/**
 * One amount option; the JSON key caption fills stringAmount, which DonationActionViewModel
 * returns as the chosen amount's text.
 */
data class DonationOptionResponse(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("description") val description: String?,
    @SerializedName("caption") val stringAmount: String?
)

/**
 * The campaign summary behind the checkout row; every field is optional.
 */
data class DonationCampaignSummaryResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("icon") val icon: String?
)

/**
 * Its fields are declared non-null, unlike those of the other responses.
 */
data class DonationConfirmationResponse(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("backgroundColor") val backgroundColor: String
)

/** The donation sent for an order once it is paid. */
data class Donation(
    @SerializedName("orderId") val orderId: Int,
    @SerializedName("campaignId") val campaignId: String?,
    @SerializedName("amount") val amount: Double,
    @SerializedName("cardToken") val cardToken: String?
)
