/*
 * Supplies DeepLinkNavigation with no dependencies. FlowModule binds it to DeepLinkFlows as a
 * factory, so each request gets a new instance.
 */
package com.renretix.productlist.di

import com.renretix.productlist.commons.DeepLinkNavigation
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeepLinkFlowsDefinition : (Scope, DefinitionParameters) -> DeepLinkNavigation {
    override fun invoke(scope: Scope, definition: DefinitionParameters): DeepLinkNavigation {
        return DeepLinkNavigation()
    }
}
