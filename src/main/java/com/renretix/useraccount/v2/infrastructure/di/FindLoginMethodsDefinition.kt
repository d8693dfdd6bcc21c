/*
 * Assembles the FindLoginMethods action for Koin from the login-methods and validation-token
 * repositories in the scope, plus a location-data repository that comes from outside the scope.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.domain.actions.FindLoginMethods
import com.renretix.useraccount.v2.domain.repository.LoginMethodsRepository
import com.renretix.useraccount.v2.domain.repository.ValidationTokenRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FindLoginMethodsDefinition : (Scope, DefinitionParameters) -> FindLoginMethods {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): FindLoginMethods {
        // getLocationDataRepository() is called directly, so the scope never supplies or overrides
        // that dependency.
        return FindLoginMethods(
            loginMethodsRepository = scope.get<LoginMethodsRepository>(),
            validationTokenRepository = scope.get<ValidationTokenRepository>(),
            locationDataRepository = getLocationDataRepository()
        )
    }
}
