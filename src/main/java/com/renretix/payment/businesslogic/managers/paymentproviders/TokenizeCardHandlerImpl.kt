/*
 * Dispatches card tokenization to a provider-specific manager chosen from the payment method. Only
 * the Ingenico type is handled, by a manager lazily injected through Koin. Any other or null
 * payment method throws `IllegalArgumentException`. The callback must implement
 * `IngenicoTokenCallback`.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders

import com.renretix.models.extensions.isBooleanAndTrue
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.payment.businesslogic.managers.paymentproviders.ingenico.IngenicoTokenCallback
import com.renretix.payment.businesslogic.managers.paymentproviders.ingenico.TokenizeManagerIngenico

import javax.security.auth.callback.Callback

import org.koin.core.KoinComponent
import org.koin.core.inject

class TokenizeCardHandlerImpl : TokenizeCardHandler, KoinComponent {
    private val tokenizeManagerIngenico: TokenizeManagerIngenico by inject()

    override fun executePSPFlow(paymentMethod: PaymentMethod?, card: CreditCard, tokenizeCallback: Callback, isDemoEnvironment: Boolean) {
        when {
            paymentMethod?.isIngenicoType.isBooleanAndTrue() -> {
                // The cast throws `ClassCastException` before `init` runs if the callback is not
                // an `IngenicoTokenCallback`.
                tokenizeManagerIngenico.init(
                    isDemoEnvironment,
                    card,
                    tokenizeCallback as IngenicoTokenCallback
                )
            }

            else -> throw IllegalArgumentException("Ensure that the payment method exist")
        }
    }
}
