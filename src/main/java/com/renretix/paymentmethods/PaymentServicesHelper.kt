/*
 * Looks up a card's type from its BIN and country through PaymentsApi and passes the answer
 * asynchronously to authorizationAndCaptureListener. The listener is read only when the response
 * arrives, so it must be set by then; if it is null, the result or error is dropped.
 */
package com.renretix.paymentmethods

import com.renretix.payment.services.apiclient.PaymentsApi
import org.koin.java.KoinJavaComponent

/*
* This class provides features through payment api such as:
*
* - getCardType
* */
class PaymentServicesHelper {

    private val paymentsRepository = KoinJavaComponent.inject(PaymentsApi::class.java)

    fun getCardType(bin: String, countryCode: String) {
        paymentsRepository.value.getCardType(
            bin,
            countryCode,
            { result ->
                authorizationAndCaptureListener?.success(result.cardType)
            },
            { throwable, _, _ ->
                authorizationAndCaptureListener?.error(throwable)
            }
        )
    }

    var authorizationAndCaptureListener: AuthorizationAndCaptureListener? = null

    interface AuthorizationAndCaptureListener {
        fun success(result: String)
        fun error(throwable: Throwable)
    }
}
