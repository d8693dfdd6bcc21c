/*
 * Holds a replaceable PaymentState and forwards cart updates to whichever state object is current
 * when the call is made.
 */
package com.renretix.payment.services.repositories

import com.renretix.models.models.payment.PaymentState
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.results.GetCartResult

class PaymentStateRepositoryImpl(override var paymentState: PaymentState): PaymentStateRepository {

    override fun updateCartPaymentData(cartResult: GetCartResult) {
        paymentState.updateCartPaymentData(cartResult)
    }

}
