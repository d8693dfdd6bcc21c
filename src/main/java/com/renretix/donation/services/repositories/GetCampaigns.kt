/*
 * Use case that passes a provider and country ID to the retrievers and returns their campaign, or
 * null, unchanged.
 */
package com.renretix.donation.services.repositories

import com.renretix.donation.entities.DonationCampaign
import com.renretix.donation.services.apiclient.DonationsRetrievers

class GetCampaigns(private val donationsRetrievers: DonationsRetrievers) {
    suspend operator fun invoke(provider: String, countryId: String): DonationCampaign? {
        return donationsRetrievers.getCampaigns(provider, countryId)
    }
}
