/*
 * Koin definition that produces a new SearchFiltersBarRenderer and needs nothing from the scope or
 * the definition parameters.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.view.support.SearchFiltersBarRenderer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val searchFiltersBarRendererFactory = { _: Scope, _: DefinitionParameters ->
    SearchFiltersBarRenderer()
}
