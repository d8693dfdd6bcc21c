/*
 * Creates a BannersRepository for Koin from the scheduler, API client, error handler and the two
 * named schedulers in the scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.repositories.BannersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Any definition parameters passed on lookup are discarded.
 */
internal val BannersRepositoryDefinition = { scope: Scope, _: DefinitionParameters ->
    BannersRepository(
            scheduler = scope.get(),
            apiClient = scope.get(),
            errorHandler = scope.get(),
            ioScheduler = scope.get(named("ioScheduler")),
            threadScheduler = scope.get(named("threadScheduler"))
    )
}
