/*
 * The first checkout chain step: before passing control to step one, it clears the shared payment
 * state when the selected card is rejected, unless the rejection reason is insufficient funds or
 * OTHER.
 */
package com.renretix.checkout.businesslogic.handlers

import com.renretix.checkout.businesslogic.entities.PaymentErrorReason
import com.renretix.checkout.businesslogic.entities.SendOrderStep
import com.renretix.models.extensions.isBooleanAndTrue
import com.renretix.models.models.payment.PaymentState
import org.koin.core.KoinComponent
import org.koin.core.inject

class SendOrderStepZero(
    stepOne: SendOrderStepOne
) : SendOrderStep(), KoinComponent {

    private val paymentState by inject<PaymentState>()

    init {
        nextStep = stepOne
    }

    override suspend fun isValid() {
        clearPaymentDataIfIsRejectedCard()
        // The init block sets nextStep to step one, so this guard only matters if nextStep is
        // later set to null.
        nextStep?.let { goNext() }
    }

    private fun clearPaymentDataIfIsRejectedCard() {
        if (isCardRejected() && (!isRejectedByInsufficientFunds() && !isRejectedByOtherReason())) {
            paymentState.clearPaymentState()
        }
    }

    private fun isCardRejected() = paymentState.selectedCreditCard?.isRejected.isBooleanAndTrue()
    private fun isRejectedByInsufficientFunds() = rejectedReasonCheck(PaymentErrorReason.INSUFFICIENT_FUNDS)
    private fun isRejectedByOtherReason() = rejectedReasonCheck(PaymentErrorReason.OTHER)
    /**
     * Compares the card's rejectedReason with the enum's reason text, ignoring case; with no
     * selected card the left side is null.
     */
    private fun rejectedReasonCheck(errorReason: PaymentErrorReason): Boolean = paymentState.selectedCreditCard?.rejectedReason.equals(errorReason.reason, true)
}
