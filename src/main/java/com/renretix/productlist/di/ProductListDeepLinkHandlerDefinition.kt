/*
 * Creates the deep link handler with no dependencies. DeepLinkModule registers it as a single, so
 * this runs at most once per container.
 */
package com.renretix.productlist.di

import com.renretix.productlist.navigation.ProductListDeepLinkHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListDeepLinkHandlerDefinition : (Scope, DefinitionParameters) -> ProductListDeepLinkHandler {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListDeepLinkHandler {
        return ProductListDeepLinkHandler()
    }
}
