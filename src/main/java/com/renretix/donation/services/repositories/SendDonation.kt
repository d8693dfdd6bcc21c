/*
 * Use case that submits a donation through the retrievers and returns their confirmation; any
 * exception they throw reaches the suspending caller.
 */
package com.renretix.donation.services.repositories

import com.renretix.donation.entities.DonationConfirmation
import com.renretix.donation.services.apiclient.DonationsRetrievers
import com.renretix.donation.services.dtos.Donation

class SendDonation(private val retrievers: DonationsRetrievers) {
    suspend operator fun invoke(donation: Donation): DonationConfirmation{
        return retrievers.sendDonation(donation)
    }
}
