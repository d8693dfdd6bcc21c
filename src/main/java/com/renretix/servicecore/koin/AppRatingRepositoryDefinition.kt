/*
 * Gives Koin a lambda that builds an AppRatingRepository from dependencies resolved in the scope
 * it is handed.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.repositories.AppRatingRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Each unqualified get resolves by the constructor parameter's type, and a missing registration
 * fails only when this lambda runs.
 */
internal val AppRatingRepositoryDefinition = { scope: Scope, _: DefinitionParameters ->
    AppRatingRepository(
            scheduler = scope.get(),
            apiClient = scope.get(),
            errorHandler = scope.get(),
            ioScheduler = scope.get(named("ioScheduler")),
            threadScheduler = scope.get(named("threadScheduler"))
    )
}
