/*
 * Holds the current PaymentState as a mutable property and updates cart payment data from a
 * GetCartResult.
 */
package com.renretix.models.payments.repositories

import com.renretix.models.models.payment.PaymentState
import com.renretix.models.results.GetCartResult

interface PaymentStateRepository {

    var paymentState: PaymentState

    fun updateCartPaymentData(cartResult: GetCartResult)
}
