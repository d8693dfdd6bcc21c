package com.renretix.checkout.cardform.validator

import com.renretix.models.models.payment.PaymentMethod

/** The card form's field checks; each returns true when the value passes. */
interface CardValidatorContract {
    fun cardIsNotSupported(paymentMethod: PaymentMethod, cardType: String): Boolean
    fun cardNumberLengthIsInvalid(cardNumber: String): Boolean
    fun documentError(document: String?, paymentMethod: PaymentMethod): Boolean
    fun expirationDateError(month: String, year: String): Boolean
    fun holderFormatError(cardHolder: String): Boolean
    fun securityCodeError(securityCode: String, brand: String): Boolean
}
