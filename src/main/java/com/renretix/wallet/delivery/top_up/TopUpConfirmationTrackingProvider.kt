/*
 * Supplies TopUpTracking as a no-argument function. Unlike the scope-based providers, it reaches
 * the Koin instance through the component callbacks and always resolves from its root scope, using
 * the stored qualifier and parameters.
 */
package com.renretix.wallet.delivery.top_up

import org.koin.android.ext.android.getKoin

internal class TopUpConfirmationTrackingProvider(
    private val callbacks: android.content.ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : Function0<com.renretix.wallet.domain.tracking.TopUpTracking> {
    override fun invoke(): com.renretix.wallet.domain.tracking.TopUpTracking {
        return callbacks.getKoin().rootScope.get(
            com.renretix.wallet.domain.tracking.TopUpTracking::class,
            qualifier,
            parameters
        )
    }
}
