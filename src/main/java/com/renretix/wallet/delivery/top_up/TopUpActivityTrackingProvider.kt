/*
 * Supplies TopUpTracking as a no-argument function by resolving it from the held Koin scope on
 * each invoke, passing the stored qualifier and parameters through unchanged.
 */
package com.renretix.wallet.delivery.top_up

internal class TopUpActivityTrackingProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : Function0<com.renretix.wallet.domain.tracking.TopUpTracking> {
    override fun invoke(): com.renretix.wallet.domain.tracking.TopUpTracking {
        return scope.get(
            com.renretix.wallet.domain.tracking.TopUpTracking::class,
            qualifier,
            parameters
        )
    }
}
