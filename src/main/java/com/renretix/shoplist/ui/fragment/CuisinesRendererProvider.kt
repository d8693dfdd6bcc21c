/*
 * Resolves a CuisinesRenderer from the Koin root scope, reached through the component callbacks,
 * with a fresh lookup on every invoke.
 */
package com.renretix.shoplist.ui.fragment

import android.content.ComponentCallbacks
import com.renretix.home.ui.component.cuisines.CuisinesRenderer
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CuisinesRendererProvider(
    private val callbacks: ComponentCallbacks
    ,private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<CuisinesRenderer> {
    override fun invoke(): CuisinesRenderer {
        // The lookup runs against the root scope, not a component scope, and uses the stored
        // qualifier and parameters.
        return callbacks.getKoin().rootScope.get<CuisinesRenderer>(
            CuisinesRenderer::class,
            qualifier,
            parameters
        )
    }
}
