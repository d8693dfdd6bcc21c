/*
 * Produces a ShopRepository for Koin by pulling its network, scheduling, error-handling and
 * Scheduler dependencies out of the scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.ShopRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The function-type supertype lets this stateless object serve directly as a Koin definition.
 */
internal object ShopRepositoryFactory : (Scope, DefinitionParameters) -> ShopRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShopRepository {
        // If a lookup here has no matching definition, resolving the repository fails instead of
        // yielding a partly built one.
        return ShopRepository(
            scope.get<TaskScheduler>(),
            scope.get<ApiClient>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
