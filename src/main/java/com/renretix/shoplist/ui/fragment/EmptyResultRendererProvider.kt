/*
 * Resolves an EmptyResultRenderer from the Koin root scope reached through the component
 * callbacks, doing the lookup on each invoke.
 */
package com.renretix.shoplist.ui.fragment

import android.content.ComponentCallbacks
import com.renretix.home.ui.component.renderer.EmptyResultRenderer
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class EmptyResultRendererProvider(
    private val callbacks: ComponentCallbacks
    ,private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<EmptyResultRenderer> {
    override fun invoke(): EmptyResultRenderer {
        // A null qualifier picks the unqualified definition and null parameters supply none. A
        // missing definition makes get throw.
        return callbacks.getKoin().rootScope.get<EmptyResultRenderer>(
            EmptyResultRenderer::class,
            qualifier,
            parameters
        )
    }
}
