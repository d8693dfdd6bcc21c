/*
 * View model for the checkout donation row. fetchDonationCampaigns loads the campaign summary for
 * the current country, stores it as the selected provider in the shared repository and posts it to
 * donationSummary. The row's state queries then read that LiveData and the repository's selected
 * donation. Clicks go to the shared donations view model, and tracking events are built from
 * checkout, payment and location state.
 */
package com.renretix.donation.businesslogic.viewmodels

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.donation.businesslogic.repositories.DonationRepository
import com.renretix.donation.businesslogic.tracking.DonationsTracking
import com.renretix.donation.entities.DonationCampaignSummary
import com.renretix.donation.services.repositories.GetDonationInfo
import com.renretix.donation.utils.UtilExtensions
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.payments.repositories.PaymentStateRepository

/**
 * The checkout donation row: loads the country's donation campaign summary and tells whether an
 * amount is already chosen.
 */
class DonationActionViewModel(
    private val getDonationInfo: GetDonationInfo,
    private val donationRepository: DonationRepository,
    private val sharedDonationsViewModel: SharedDonationsViewModel,
    private val donationsTracking: DonationsTracking,
    private val locationDataRepository: LocationDataRepository,
    private val checkoutStateRepository: CheckoutStateRepository,
    private val paymentStateRepository: PaymentStateRepository
) : ViewModel(), LifecycleObserver {

    /**
     * Null before the first load and after a failed or empty load; hasDonationsToSelect treats
     * both the same.
     */
    val donationSummary = MutableLiveData<DonationCampaignSummary?>()

    fun canBeShown(): Boolean = donationRepository.canDonate()

    fun fetchDonationCampaigns() {
        // On failure null is posted, the same result as a service that returns no campaign.
        launchTaskViewModel(exceptionHandler = { donationSummary.postValue(null) }) {
            val summary = getDonationInfo(locationDataRepository.countryId.toString())
            // The provider is stored only when a summary came back.
            summary?.let { donationRepository.setDonationProviderSelected(it) }
            donationSummary.postValue(summary)
        }
    }

    /**
     * Reads the current value, so it stays false until the posted summary has been delivered on
     * the main thread.
     */
    fun hasDonationsToSelect(): Boolean = donationSummary.value != null

    fun hasDonationSelected(): Boolean = donationRepository.donationSelected != null

    fun donationAmount(): String? = donationRepository.donationSelected?.stringAmount

    fun onDonationClicked() = sharedDonationsViewModel.donationClicked()

    fun trackDonationClicked() = donationsTracking.sendTrackOrderDonationClicked(trackingValues())

    fun trackDonationOptionModified() = donationsTracking.sendTrackOrderDonationModified(trackingValues())

    /**
     * Entries with a null value are dropped: a null currency, for example, leaves that key out of
     * the tracked event.
     */
    private fun trackingValues(): Map<String, Any> =
        donationsTracking.getCheckOutDonationMap(
            UtilExtensions.asCheckoutStateEvent(checkoutStateRepository, paymentStateRepository.paymentState.selectedPaymentMethod),
            locationDataRepository.currency,
            checkoutStateRepository.totalInCart
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
