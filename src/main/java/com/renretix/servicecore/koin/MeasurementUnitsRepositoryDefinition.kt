/*
 * Gives Koin a factory for MeasurementUnitsRepository that looks up the API client, task
 * scheduler, error handler and two qualifier-selected schedulers in the calling scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.MeasurementUnitsRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MeasurementUnitsRepositoryDefinition : (Scope, DefinitionParameters) -> MeasurementUnitsRepository {
    /**
     * The API client is passed before the task scheduler here, the reverse of the Joker and
     * Location definitions, so the argument order follows this repository's own parameter list.
     */
    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): MeasurementUnitsRepository
            = MeasurementUnitsRepository(
        scope.get<ApiClient>(),
        scope.get<TaskScheduler>(),
        scope.get<ErrorHandler>(),
        scope.get<Scheduler>(named("ioScheduler")),
        scope.get<Scheduler>(named("threadScheduler"))
    )
}
