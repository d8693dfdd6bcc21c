package com.renretix.koin

import com.renretix.global.PersonalizationManager
import com.renretix.servicecore.repositories.PersonalizationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [PersonalizationManager] instance using {@link Scope#get}.
 *
 * Resolves [PersonalizationRepository] from the scope.
 */
internal object PersonalizationManagerDefinition : (Scope, DefinitionParameters) -> PersonalizationManager {
    /**
     * Returns a new manager on every call. get throws if no PersonalizationRepository is bound in
     * the scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PersonalizationManager {
        val repository = scope.get<PersonalizationRepository>()
        return PersonalizationManager(repository)
    }
}
