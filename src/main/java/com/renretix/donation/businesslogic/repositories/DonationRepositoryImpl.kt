/*
 * Keeps donation state for one checkout in memory and derives eligibility from the payment state
 * repository's selected method and wallet settings. Setters and the mutable properties write plain
 * fields that the getters read back unchanged. clear() returns every field to null or false.
 */
package com.renretix.donation.businesslogic.repositories

import com.renretix.donation.entities.DonationCampaignSummary
import com.renretix.donation.entities.DonationConfirmation
import com.renretix.donation.entities.DonationOption
import com.renretix.models.payments.repositories.PaymentStateRepository

/**
 * This class represents the Donation repository.
 */
class DonationRepositoryImpl(private val paymentStateRepository: PaymentStateRepository) : DonationRepository {
    private var donationCampaign: DonationCampaignSummary? = null
    /**
     * Stored and returned by getDonationId(); it is kept apart from the selected campaign summary
     * and is not derived from it.
     */
    private var donationCampaignId: String? = null
    private var confirmation: DonationConfirmation? = null
    /**
     * Starts false, and clear() sets it back to false, so canDonate() stays false until a caller
     * sets it to true.
     */
    override var donationFeatureFlag: Boolean = false

    override val donationProviderSelected: DonationCampaignSummary?
        get() = donationCampaign

    override val donationConfirmation: DonationConfirmation?
        get() = confirmation

    // Donations need the feature flag and an online payment method; with the wallet enabled,
    // paying fully from the wallet balance rules them out.
    override fun canDonate(): Boolean {
        // Example: with the flag on, an online method, the wallet enabled, useWalletBalance true
        // and partialWalletPayment false, this gives false; with partialWalletPayment true it
        // gives true. A null selected method counts as not online, through the elvis default.
        return (
            (donationFeatureFlag && paymentStateRepository.paymentState.selectedPaymentMethod?.isOnline ?: false) &&
                (
                    !(paymentStateRepository.paymentState.paymentWalletData.walletEnabled) ||
                        !(
                            !(paymentStateRepository.paymentState.paymentWalletData.partialWalletPayment) &&
                                paymentStateRepository.paymentState.paymentWalletData.useWalletBalance
                            )
                    )
            )
    }

    override fun clear() {
        donationCampaign = null
        donationSelected = null
        donationCampaignId = null
        confirmation = null
        donationFeatureFlag = false
    }

    override fun getDonationId(): String? {
        return donationCampaignId
    }

    override fun setDonationCampaignId(campaignId: String?) {
        donationCampaignId = campaignId
    }

    override fun setDonationConfirmation(donationConfirmation: DonationConfirmation) {
        confirmation = donationConfirmation
    }

    override fun setDonationProviderSelected(donationCampaign: DonationCampaignSummary) {
        this.donationCampaign = donationCampaign
    }

    override var donationSelected: DonationOption? = null
}
