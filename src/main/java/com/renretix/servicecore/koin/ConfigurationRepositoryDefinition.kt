/*
 * Builds a ConfigurationRepository for Koin from both the app database and the API client, plus
 * app properties, the error handler, the scheduler and two named schedulers.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.repositories.ConfigurationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Each call looks up all seven dependencies in the scope passed in.
 */
internal val ConfigurationRepositoryDefinition = { scope: Scope, _: DefinitionParameters ->
    ConfigurationRepository(
            appDatabase = scope.get(),
            apiClient = scope.get(),
            scheduler = scope.get(),
            appProperties = scope.get(),
            errorHandler = scope.get(),
            ioScheduler = scope.get(named("ioScheduler")),
            threadScheduler = scope.get(named("threadScheduler"))
    )
}
