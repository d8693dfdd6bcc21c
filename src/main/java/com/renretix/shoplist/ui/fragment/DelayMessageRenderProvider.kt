/*
 * Resolves a DelayMessageRender from the Koin root scope reached through the component callbacks,
 * using the stored qualifier and parameters on each invoke.
 */
package com.renretix.shoplist.ui.fragment

import android.content.ComponentCallbacks
import com.renretix.home.ui.component.renderer.DelayMessageRender
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class DelayMessageRenderProvider(
    private val callbacks: ComponentCallbacks
    ,private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<DelayMessageRender> {
    override fun invoke(): DelayMessageRender {
        // Whether repeated calls share one instance depends on whether the type is declared as
        // single or factory in the Koin modules.
        return callbacks.getKoin().rootScope.get<DelayMessageRender>(
            DelayMessageRender::class,
            qualifier,
            parameters
        )
    }
}
