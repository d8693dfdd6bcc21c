/*
 * Exposes the include-payment-methods string by delegating each read to
 * IncludePaymentMethodsManager, so nothing is cached here.
 */
package com.renretix.payment.services.repositories

import com.renretix.models.payments.repositories.PaymentMethodsRepository
import com.renretix.payment.businesslogic.managers.IncludePaymentMethodsManager

class PaymentMethodsRepositoryImpl(private val includePaymentMethodsManager: IncludePaymentMethodsManager) : PaymentMethodsRepository {

    override val includePaymentMethods: String
        get() = includePaymentMethodsManager.getIncludePaymentMethods()
}
