/*
 * Resolves NavigationCommandI lazily: the Koin scope and lookup options are stored now and used
 * when the function is called.
 */
package com.renretix.shopdetail

import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [NavigationCommandI] from the given Koin scope when invoked.
 */
class ShopDetailNavigationCommandFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<NavigationCommandI> {
    /**
     * Koin throws if the scope holds no matching definition.
     */
    override fun invoke(): NavigationCommandI =
        scope.get(NavigationCommandI::class, qualifier, parameters)
}
