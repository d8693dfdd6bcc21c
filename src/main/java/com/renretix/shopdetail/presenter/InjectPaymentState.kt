/*
 * Wraps a Koin scope lookup of PaymentState in a no-argument function; no instance is cached here,
 * so each call queries the scope.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.models.payment.PaymentState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectPaymentState(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PaymentState> {
    override fun invoke(): PaymentState = this.scope.get(PaymentState::class, this.qualifier, this.parameters)
}
