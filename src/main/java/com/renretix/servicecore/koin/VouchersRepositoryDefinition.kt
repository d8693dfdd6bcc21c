/*
 * Builds a VouchersRepository for Koin from dependencies resolved in the scope it is given.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.repositories.VouchersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Both named lookups need a definition registered under that exact qualifier string, or resolution
 * fails.
 */
internal val VouchersRepositoryDefinition = { scope: Scope, _: DefinitionParameters ->
    VouchersRepository(
            scheduler = scope.get(),
            apiClient = scope.get(),
            errorHandler = scope.get(),
            ioScheduler = scope.get(named("ioScheduler")),
            threadScheduler = scope.get(named("threadScheduler"))
    )
}
