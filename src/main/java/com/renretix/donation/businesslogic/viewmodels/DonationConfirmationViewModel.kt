/*
 * Confirmation step of a donation. sendDonation builds a Donation from the order id, the card
 * token, and the repository's campaign and chosen amount. It sends the donation, stores the
 * confirmation in the repository, posts it, and tells the shared view model that the donation
 * succeeded or failed. getInitialView replays a stored confirmation.
 */
package com.renretix.donation.businesslogic.viewmodels

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.donation.businesslogic.repositories.DonationRepository
import com.renretix.donation.entities.DonationConfirmation
import com.renretix.donation.services.dtos.Donation
import com.renretix.donation.services.repositories.SendDonation
import com.renretix.models.extensions.default

/**
 * Sends the chosen donation once the order is placed and shows the confirmation the service
 * returns.
 */
class DonationConfirmationViewModel(
    private val sendDonation: SendDonation,
    private val donationRepository: DonationRepository,
    private val sharedDonationsViewModel: SharedDonationsViewModel
) : ViewModel(), LifecycleObserver {

    val donationConfirmation = MutableLiveData<DonationConfirmation>()

    /**
     * Uses setValue, so it must be called on the main thread; nothing is emitted when no
     * confirmation is stored.
     */
    fun getInitialView() {
        donationRepository.donationConfirmation?.let { donationConfirmation.value = it }
    }

    fun hasDonationToSend(): Boolean = donationRepository.canDonate() && donationRepository.donationSelected != null

    fun sendDonation(orderId: Int, cardToken: String?) {
        launchTaskViewModel(exceptionHandler = { sharedDonationsViewModel.donationConfirmedError() }) {
            val confirmation = sendDonation(
                Donation(
                    orderId = orderId,
                    campaignId = donationRepository.getDonationId(),
                    amount = donationRepository.donationSelected?.amount ?: Double.default(),
                    cardToken = cardToken
                )
            )
            // Stored before posting so getInitialView can show the same confirmation later.
            donationRepository.setDonationConfirmation(confirmation)
            donationConfirmation.postValue(confirmation)
            sharedDonationsViewModel.donationConfirmed()
        }
    }
}
