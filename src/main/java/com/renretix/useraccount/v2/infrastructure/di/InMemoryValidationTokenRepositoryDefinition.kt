/*
 * Koin definition that builds an InMemoryValidationTokenRepository.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.infrastructure.repositories.InMemoryValidationTokenRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InMemoryValidationTokenRepositoryDefinition : Function2<Scope, DefinitionParameters, InMemoryValidationTokenRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InMemoryValidationTokenRepository {
        // The constructor takes no arguments, so neither the scope nor the parameters are read.
        // Each invoke returns a new instance.
        return InMemoryValidationTokenRepository()
    }
}
