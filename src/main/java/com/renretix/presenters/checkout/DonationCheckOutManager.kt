/*
 * Decides whether a donation applies to this checkout, sends it, and moves the view to the success
 * screen once a confirmation arrives. sendDonation stores the order id and poll flag that the
 * confirmation observer reads later, so a confirmation that arrives before any sendDonation call
 * causes no navigation. Wallet details are read fresh from the payment state on every access.
 */
package com.renretix.presenters.checkout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renretix.checkout.view.extensions.CheckOutContract
import com.renretix.donation.businesslogic.viewmodels.DonationConfirmationViewModel
import com.renretix.donation.businesslogic.viewmodels.SharedDonationsViewModel
import com.renretix.models.models.payment.PaymentDataProvider
import com.renretix.models.models.payment.PaymentWalletData
import com.renretix.models.models.shopping.Shop
import com.renretix.models.payments.repositories.PaymentStateRepository
import org.koin.core.KoinComponent

/**
 * This class holds the logic associated to donations.
 */
class DonationCheckOutManager(
    private val donationConfirmationViewModel: DonationConfirmationViewModel,
    private val sharedDonationsViewModel: SharedDonationsViewModel,
    private val paymentDataProvider: PaymentDataProvider,
    private val paymentStateRepository: PaymentStateRepository
) : KoinComponent {

    private var shouldShowPoll: Boolean = false
    private var orderId: Long? = null
    private val walletData: PaymentWalletData
        get() = paymentStateRepository.paymentState.paymentWalletData

    /**
     * True when the wallet does not pay the whole order: it is disabled, it pays only part, or its
     * balance is not used. For example, enabled, not partial and using the balance gives false.
     */
    private val isWalletPartiallyOrNot: Boolean
        get() = !walletData.walletEnabled || walletData.partialWalletPayment || !walletData.useWalletBalance

    fun addConfirmationObserver(lifecycleOwner: LifecycleOwner, view: CheckOutContract.View, shop: Shop) {
        sharedDonationsViewModel.donationConfirmed.observe(lifecycleOwner, Observer { isConfirmedEvent ->
            if (!isConfirmedEvent.hasBeenHandled) {
                with(isConfirmedEvent.getContentIfNotHandled()) {
                    // Navigation needs the order id saved by sendDonation; without it the
                    // confirmation is ignored.
                    orderId?.let {
                        view.goToCheckOutSuccessful(shouldShowPoll, it, shop)
                    }
                }
            }
        })
    }

    fun hasDonation(): Boolean {
        // Needs a pending donation, an online selected payment method (no selected method counts
        // as false) and a wallet that does not cover the whole order.
        return donationConfirmationViewModel.hasDonationToSend() && paymentStateRepository.paymentState.selectedPaymentMethod?.isOnline ?: false && isWalletPartiallyOrNot
    }

    fun sendDonation(orderId: Long, shouldShowPoll: Boolean) {
        this.orderId = orderId
        this.shouldShowPoll = shouldShowPoll
        donationConfirmationViewModel.sendDonation(orderId.toInt(), paymentDataProvider.userCreditCardToken)
    }
}
