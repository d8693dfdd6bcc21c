/*
 * Supplies the PaymentState as a no-argument function, resolving it from the given Koin scope with
 * the stored qualifier and parameters on every invoke call.
 */
package com.renretix.wallet.delivery.top_up

internal class TopUpActivityPaymentStateProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : Function0<com.renretix.models.models.payment.PaymentState> {
    override fun invoke(): com.renretix.models.models.payment.PaymentState {
        return scope.get(
            com.renretix.models.models.payment.PaymentState::class,
            qualifier,
            parameters
        )
    }
}
