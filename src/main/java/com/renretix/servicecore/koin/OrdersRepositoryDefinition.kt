/*
 * Assembles an OrdersRepository for Koin, fetching the task scheduler, API client, error handler
 * and the io and thread schedulers from the scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.OrdersRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OrdersRepositoryDefinition : (Scope, DefinitionParameters) -> OrdersRepository {
    /**
     * The last two arguments are both Scheduler and are told apart only by name. Reordering them
     * still compiles but swaps which scheduler the repository receives in each slot.
     */
    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): OrdersRepository
            = OrdersRepository(
        scope.get<TaskScheduler>(),
        scope.get<ApiClient>(),
        scope.get<ErrorHandler>(),
        scope.get<Scheduler>(named("ioScheduler")),
        scope.get<Scheduler>(named("threadScheduler"))
    )
}
