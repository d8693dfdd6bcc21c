/*
 * Builds an AppInitRepository for Koin, resolving each of its eight constructor dependencies from
 * the given scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.repositories.AppInitRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored, and the named qualifiers select which registered scheduler
 * fills each of the two scheduler roles.
 */
internal val AppInitRepositoryDefinition = { scope: Scope, _: DefinitionParameters ->
    AppInitRepository(
        scheduler = scope.get(),
        apiClient = scope.get(),
        userProperties = scope.get(),
        appProperties = scope.get(),
        serviceProperties = scope.get(),
        errorHandler = scope.get(),
        ioScheduler = scope.get(named("ioScheduler")),
        threadScheduler = scope.get(named("threadScheduler"))
    )
}
