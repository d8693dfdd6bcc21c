package com.renretix.payment.businesslogic.managers.paymentproviders

import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod

import javax.security.auth.callback.Callback

/**
 * Chooses and starts a card tokenization flow based on the payment method.
 */
interface TokenizeCardHandler {
    /**
     * Runs the payment service provider flow that tokenizes the given card.
     */
    fun executePSPFlow(paymentMethod: PaymentMethod?, card: CreditCard, tokenizeCallback: Callback, isDemoEnvironment: Boolean)
}
