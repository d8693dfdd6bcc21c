/*
 * Builds the controller that NavModule registers as ProductListNavController, around
 * DeepLinkFlows. Because DeepLinkFlows is a factory, each controller gets a new
 * DeepLinkNavigation.
 */
package com.renretix.productlist.di

import com.renretix.productlist.commons.DeepLinkFlows
import com.renretix.productlist.navigation.controller.ProductListNav
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListNavControllerDefinition : (Scope, DefinitionParameters) -> ProductListNav {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListNav {

        return ProductListNav(
            scope.get<DeepLinkFlows>()
        )
    }
}
