/*
 * Builds a HelpCenterRepository for Koin from the scheduler, API client, error handler and the io
 * and thread schedulers found in the scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.repositories.HelpCenterRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The definition parameters go unused.
 */
internal val HelpCenterRepositoryDefinition = { scope: Scope, _: DefinitionParameters ->
    HelpCenterRepository(
            scheduler = scope.get(),
            apiClient = scope.get(),
            errorHandler = scope.get(),
            ioScheduler = scope.get(named("ioScheduler")),
            threadScheduler = scope.get(named("threadScheduler"))
    )
}
