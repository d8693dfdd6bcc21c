/*
 * Use case that gets a country's donation campaign summary straight from the retrievers; a null
 * result passes through.
 */
package com.renretix.donation.services.repositories

import com.renretix.donation.entities.DonationCampaignSummary
import com.renretix.donation.services.apiclient.DonationsRetrievers

class GetDonationInfo(
    private val retrievers: DonationsRetrievers,
) {
    suspend operator fun invoke(countryId: String): DonationCampaignSummary? = retrievers.getDonationInfo(countryId)
}
