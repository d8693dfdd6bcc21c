/*
 * Wraps the donation endpoints so callers get mapped entities instead of DTOs. Each call goes
 * through its own DonationsApi instance and then through a ClassMapper function.
 */
package com.renretix.donation.services.apiclient

import com.renretix.donation.entities.DonationCampaign
import com.renretix.donation.entities.DonationCampaignSummary
import com.renretix.donation.entities.DonationConfirmation
import com.renretix.donation.extensions.toDonationCampaignEntity
import com.renretix.donation.extensions.toDonationConfirmation
import com.renretix.donation.extensions.toDonationEntity
import com.renretix.donation.services.dtos.Donation
import com.renretix.servicecore.internal.core.ApiClient

class DonationsRetrievers(apiClient: ApiClient) {
    /**
     * Builds three instances from the same interface, each with a different method reference
     * passed to create. Each instance is used only for that method.
     */
    private val donationApi: DonationsApi = apiClient.create(DonationsApi::class, DonationsApi::getDonation)
    private val donationCampaignApi: DonationsApi = apiClient.create(DonationsApi::class, DonationsApi::getCampaigns)
    private val donationSendApi: DonationsApi = apiClient.create(DonationsApi::class, DonationsApi::sendDonation)

    /**
     * Maps only the first campaign in the response. An empty list gives null, and any further
     * items are dropped.
     */
    suspend fun getCampaigns(provider: String, countryId: String): DonationCampaign? =
        donationCampaignApi.getCampaigns(provider, countryId).firstOrNull()?.toDonationCampaignEntity()

    /**
     * Follows the same first-or-null rule as getCampaigns but sends only the country.
     */
    suspend fun getDonationInfo(countryId: String): DonationCampaignSummary? =
        donationApi.getDonation(countryId).firstOrNull()?.toDonationEntity()

    /**
     * The return type is not nullable, and any exception from the request reaches the caller.
     */
    suspend fun sendDonation(donation: Donation): DonationConfirmation =
        donationSendApi.sendDonation(donation).toDonationConfirmation()
}
