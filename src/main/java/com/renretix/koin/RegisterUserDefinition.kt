package com.renretix.koin

import com.renretix.useraccount.v1.domain.actions.RegisterUser
import com.renretix.useraccount.v1.domain.model.UserRegistry
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [RegisterUser][com.renretix.useraccount.v1.domain.actions.RegisterUser] instance using {@link Scope#get}.
 *
 * Resolves [UserRegistry] from the scope.
 */
internal object RegisterUserDefinition : (Scope, DefinitionParameters) -> RegisterUser {
    override fun invoke(scope: Scope, params: DefinitionParameters): RegisterUser {
        // Needs a UserRegistry in the scope, and get throws if none is bound. Each call returns a
        // new RegisterUser.
        val userRegistryInstance = scope.get<UserRegistry>()
        return RegisterUser(userRegistryInstance)
    }
}
