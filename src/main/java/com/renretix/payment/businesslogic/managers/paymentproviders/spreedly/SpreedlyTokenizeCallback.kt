package com.renretix.payment.businesslogic.managers.paymentproviders.spreedly

/**
 * Hears the end of a Spreedly tokenization and of the antifraud check that goes before the order.
 */
interface SpreedlyTokenizeCallback {
    fun spreedlyTokenGenerated(response: SpreedlyResponse)

    fun spreedlyTokenFailed(error: String?)

    fun antiFraudSuccess(deviceId: String)
}
