package com.renretix.models.models.payment

/**
 * Holds the tokens of the order being paid between the checkout steps, until clear.
 */
class PaymentDataProvider {
    var paymentToken: String? = null
    var pendingOperation: String? = null
    var userCreditCardToken: String? = null
    var deviceFingerPrint: String? = null

    fun clear() {
        paymentToken = null
        pendingOperation = null
        userCreditCardToken = null
        deviceFingerPrint = null
    }
}
