package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.domain.actions.RegisterByEmail
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * getLocationDataRepository() is referenced directly, not resolved from the scope. The other three
 * arguments are resolved by type.
 */
internal object RegisterByEmailDefinition : Function2<Scope, DefinitionParameters, RegisterByEmail> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterByEmail {
        return RegisterByEmail(
            getLocationDataRepository(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
