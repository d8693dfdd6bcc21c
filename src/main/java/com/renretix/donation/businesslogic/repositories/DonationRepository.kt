/*
 * Declares the state a checkout keeps for donations: campaign id, chosen option and provider,
 * confirmation and feature flag. It also declares an eligibility check and a reset.
 */
package com.renretix.donation.businesslogic.repositories

import com.renretix.donation.entities.DonationCampaignSummary
import com.renretix.donation.entities.DonationConfirmation
import com.renretix.donation.entities.DonationOption

interface DonationRepository {
    /**
     * Tells whether a donation may be offered for the current checkout.
     */
    fun canDonate(): Boolean
    fun getDonationId(): String?
    fun setDonationCampaignId(campaignId: String?)
    fun clear()

    val donationConfirmation: DonationConfirmation?
    fun setDonationConfirmation(donationConfirmation: DonationConfirmation)
    var donationSelected: DonationOption?
    val donationProviderSelected: DonationCampaignSummary?
    fun setDonationProviderSelected(donationCampaign: DonationCampaignSummary)
    var donationFeatureFlag: Boolean
}
