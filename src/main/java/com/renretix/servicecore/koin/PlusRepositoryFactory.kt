/*
 * Creates a PlusRepository whose five constructor arguments are all looked up in the Koin scope
 * passed in.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.PlusRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Typed as (Scope, DefinitionParameters) -> PlusRepository, this object can stand in for a Koin
 * definition lambda.
 */
internal object PlusRepositoryFactory : (Scope, DefinitionParameters) -> PlusRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): PlusRepository {
        // Each call constructs a new repository, and the arguments are positional, so they must
        // follow the constructor's order.
        return PlusRepository(
            scope.get<TaskScheduler>(),
            scope.get<ApiClient>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
