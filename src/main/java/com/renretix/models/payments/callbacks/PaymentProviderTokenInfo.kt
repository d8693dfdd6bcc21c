package com.renretix.models.payments.callbacks

/**
 * Reports to the payment service how a card tokenization with a provider ended.
 */
interface PaymentProviderTokenInfo {
    fun sendFailureTokenizeInfo(provider: String, message: String?)

    fun sendSuccessfulTokenizeInfo(provider: String, token: String?)
}
