package com.renretix.commons.flows.pdk

import android.app.Activity
import com.renretix.models.models.payment.PaymentMethod

/**
 * Opens the form where a new card is entered for a payment method.
 */
interface CardFormFlow {
    fun goToCardForm(
        activity: Activity,
        paymentMethod: PaymentMethod,
        isPaymentPlus: Boolean = false,
        isRejected: Boolean = false,
        isWalletTopUp: Boolean = false
    )
}
