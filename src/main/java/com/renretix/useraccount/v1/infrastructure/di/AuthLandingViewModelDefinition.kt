/*
 * Koin definition that creates an AuthLandingViewModel. The view model takes no constructor
 * arguments, so nothing is looked up in the scope.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.useraccount.v1.delivery.auth.AuthLandingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthLandingViewModelDefinition : Function2<Scope, DefinitionParameters, AuthLandingViewModel> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        AuthLandingViewModel()
}
