/*
 * Koin definition that builds a RegisterByEmailViewModel from one dependency, resolved from the
 * scope by type.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.register.RegisterByEmailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterByEmailViewModelDefinition : Function2<Scope, DefinitionParameters, RegisterByEmailViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterByEmailViewModel {
        // The DefinitionParameters passed at injection time are ignored, so callers cannot supply
        // this argument themselves.
        return RegisterByEmailViewModel(scope.get())
    }
}
