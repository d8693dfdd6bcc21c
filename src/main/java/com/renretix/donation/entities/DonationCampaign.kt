/*
 * Gson-mapped model of a donation campaign page: header title, image and subtitle, provider name
 * and logo, body text, a titled list of donation options, and a footer image with caption.
 */
package com.renretix.donation.entities

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, since Gson leaves absent JSON keys null; the JSON key subTitle fills
 * headerSubtitle and options fills donationOptions.
 */
data class DonationCampaign(
    @SerializedName("campaignId")
    val campaignId: String?,
    @SerializedName("headerTitle")
    val headerTitle: String?,
    @SerializedName("headerImage")
    val headerImage: String?,
    @SerializedName("providerName")
    val providerName: String?,
    @SerializedName("providerLogo")
    val providerLogo: String?,
    @SerializedName("subTitle")
    val headerSubtitle: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("optionsTitle")
    val optionsTitle: String?,
    @SerializedName("options")
    val donationOptions: List<DonationOption>?,
    @SerializedName("footerImage")
    val footerImage: String?,
    @SerializedName("footerCaption")
    val footerCaption: String?,
)
