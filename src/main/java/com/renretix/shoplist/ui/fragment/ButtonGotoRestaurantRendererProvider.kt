/*
 * Looks up a ButtonGotoRestaurantRenderer in Koin's root scope on each invoke. It reaches the Koin
 * container through the given component callbacks, using the qualifier and parameters captured at
 * construction.
 */
package com.renretix.shoplist.ui.fragment

import android.content.ComponentCallbacks
import com.renretix.home.ui.component.renderer.ButtonGotoRestaurantRenderer
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ButtonGotoRestaurantRendererProvider(
    private val callbacks: ComponentCallbacks
    ,private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<ButtonGotoRestaurantRenderer> {
    override fun invoke(): ButtonGotoRestaurantRenderer {
        // A null qualifier selects the unqualified definition and null parameters supply none. get
        // throws if no matching definition is registered.
        return callbacks.getKoin().rootScope.get<ButtonGotoRestaurantRenderer>(
            ButtonGotoRestaurantRenderer::class,
            qualifier,
            parameters
        )
    }
}
