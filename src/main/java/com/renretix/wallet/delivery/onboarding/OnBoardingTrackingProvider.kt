/*
 * Supplies OnBoardingTracking as a no-argument function object, so a caller can keep the provider
 * and look the dependency up only when it invokes it.
 */
package com.renretix.wallet.delivery.onboarding

import android.content.ComponentCallbacks
import com.renretix.wallet.domain.tracking.OnBoardingTracking
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves OnBoardingTracking from the root Koin scope.
class OnBoardingTrackingProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OnBoardingTracking {
    /**
     * The Koin lookup runs on every invoke, with the given qualifier and parameters passed on
     * unchanged.
     */
    override fun invoke(): OnBoardingTracking = callbacks.getKoin().rootScope.get(
        OnBoardingTracking::class,
        qualifier,
        parameters
    )
}
