/*
 * Koin definition that creates a CheckCodeViewModel. Its constructor takes no arguments, so the
 * scope is never consulted when building it.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.useraccount.v1.delivery.emailValidation.CheckCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckCodeViewModelDefinition : Function2<Scope, DefinitionParameters, CheckCodeViewModel> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        CheckCodeViewModel()
}
