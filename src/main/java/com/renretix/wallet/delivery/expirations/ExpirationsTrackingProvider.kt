/*
 * Resolves ExpirationsTracking from the Koin root scope of the given component each time it is
 * invoked, forwarding the optional qualifier and parameters.
 */
package com.renretix.wallet.delivery.expirations

import android.content.ComponentCallbacks
import com.renretix.wallet.domain.tracking.ExpirationsTracking
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ExpirationsTrackingProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<ExpirationsTracking> {
    override fun invoke(): ExpirationsTracking {
        // Nothing is cached here, so each call performs a new lookup.
        return callbacks.getKoin().rootScope.get(qualifier = qualifier, parameters = parameters)
    }
}
