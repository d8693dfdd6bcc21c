package com.renretix.repository

import com.renretix.models.models.payment.PaymentState
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.results.GetCartResult

import javax.inject.Inject

/**
 * Updates go to whichever PaymentState is assigned when called, since paymentState is a var and
 * can be replaced after injection.
 */
class PaymentStateRepositoryImpl @Inject constructor(
    override var paymentState: PaymentState
) : PaymentStateRepository {

    /**
     * Actualiza los datos relacionados con el proceso de pago
     * @param cartResult Datos del cart asociado con el pago
     */
    override fun updateCartPaymentData(cartResult: GetCartResult) {
        this.paymentState.updateCartPaymentData(cartResult)
    }
}
