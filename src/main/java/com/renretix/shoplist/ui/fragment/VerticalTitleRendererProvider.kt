/*
 * Resolves a VerticalTitleRenderer from the Koin root scope, reached through the component
 * callbacks, with a new lookup on every invoke.
 */
package com.renretix.shoplist.ui.fragment

import android.content.ComponentCallbacks
import com.renretix.home.ui.component.verticaltitle.VerticalTitleRenderer
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class VerticalTitleRendererProvider(
    private val callbacks: ComponentCallbacks
    ,private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<VerticalTitleRenderer> {
    override fun invoke(): VerticalTitleRenderer {
        // The stored qualifier and parameters are applied here. A null qualifier picks the
        // unqualified definition, and get throws if none is registered.
        return callbacks.getKoin().rootScope.get<VerticalTitleRenderer>(
            VerticalTitleRenderer::class,
            qualifier,
            parameters
        )
    }
}
