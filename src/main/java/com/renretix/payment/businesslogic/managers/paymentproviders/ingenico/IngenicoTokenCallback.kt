package com.renretix.payment.businesslogic.managers.paymentproviders.ingenico

import javax.security.auth.callback.Callback

/**
 * Hears the end of an Ingenico tokenization: the card token or the error's message.
 */
interface IngenicoTokenCallback : Callback {
    fun onIngenicoTokenSuccess(token: String?)

    fun onIngenicoTokenError(error: String?)
}
