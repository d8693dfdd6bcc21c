/*
 * Builds an AlliancesRepository from dependencies that Koin resolves out of the scope it is given.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.AlliancesRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition function type, so this stateless singleton can be registered
 * directly as a definition.
 */
internal object AlliancesRepositoryFactory : (Scope, DefinitionParameters) -> AlliancesRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlliancesRepository {
        // Both Scheduler arguments have the same type, so only their qualifiers tell them apart;
        // swapping the two names would still compile.
        return AlliancesRepository(
            scope.get<TaskScheduler>(),
            scope.get<ApiClient>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
