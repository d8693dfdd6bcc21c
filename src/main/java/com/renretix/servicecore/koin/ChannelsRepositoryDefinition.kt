/*
 * Gives Koin a lambda that builds a ChannelsRepository from dependencies looked up in the calling
 * scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.repositories.ChannelsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The arguments are named, so listing apiClient last changes only the order of the lookups, not
 * which parameter each value fills.
 */
internal val ChannelsRepositoryDefinition = { scope: Scope, _: DefinitionParameters ->
    ChannelsRepository(
            scheduler = scope.get(),
            errorHandler = scope.get(),
            ioScheduler = scope.get(named("ioScheduler")),
            threadScheduler = scope.get(named("threadScheduler")),
            apiClient = scope.get()
    )
}
