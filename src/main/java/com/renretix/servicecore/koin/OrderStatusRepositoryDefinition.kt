/*
 * Constructs an OrderStatusRepository for Koin from the task scheduler, API client, error handler
 * and two named schedulers held in the scope. It needs no session or user properties.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.OrderStatusRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OrderStatusRepositoryDefinition : (Scope, DefinitionParameters) -> OrderStatusRepository {
    /**
     * Dependencies are looked up on every invocation, so the scope must already hold all five
     * bindings when this runs.
     */
    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): OrderStatusRepository
            = OrderStatusRepository(
        scope.get<TaskScheduler>(),
        scope.get<ApiClient>(),
        scope.get<ErrorHandler>(),
        scope.get<Scheduler>(named("ioScheduler")),
        scope.get<Scheduler>(named("threadScheduler"))
    )
}
