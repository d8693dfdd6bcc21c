/*
 * Exposes the payment methods string as a read-only property.
 */
package com.renretix.models.payments.repositories

interface PaymentMethodsRepository {
    val includePaymentMethods: String
}
