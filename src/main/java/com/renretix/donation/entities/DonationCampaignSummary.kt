/*
 * Plain campaign summary with non-nullable fields and no Gson annotations.
 */
package com.renretix.donation.entities

data class DonationCampaignSummary(
    val name: String,
    val provider: String,
    val title: String,
    val action: String,
    val logo: String,
    val icon: String,
)
