/*
 * Builds the LinkPasswordAccountViewModel for Koin. Each of its four constructor arguments is
 * resolved from the scope by the type of the parameter it fills.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.linkaccount.password.LinkPasswordAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LinkPasswordAccountViewModelDefinition : Function2<Scope, DefinitionParameters, LinkPasswordAccountViewModel> {
    /**
     * The expression body makes a new view model on each invoke. The parameters given at injection
     * time are not used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LinkPasswordAccountViewModel =
        LinkPasswordAccountViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
