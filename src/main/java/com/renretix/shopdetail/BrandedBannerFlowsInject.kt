/*
 * Zero-argument factory that resolves BrandedBannerFlows from the root scope of the component's
 * Koin instance, using the optional qualifier and the optional parameter supplier.
 */
package com.renretix.shopdetail

import android.content.ComponentCallbacks
import com.renretix.commons.flows.ncr.BrandedBannerFlows
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class BrandedBannerFlowsInject(

    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?

) : () -> Any {
    /**
     * Each call does a new lookup; whether the same instance comes back depends on the Koin
     * definition.
     */
    override fun invoke(): BrandedBannerFlows = callbacks.getKoin().rootScope
        .get(BrandedBannerFlows::class, qualifier, function)
}
