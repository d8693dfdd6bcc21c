/*
 * Wires a LocationRepository through Koin, taking the task scheduler, API client, session
 * properties, error handler and two named RxJava schedulers from the scope it is invoked with.
 */
package com.renretix.servicecore.koin

import com.renretix.commons.properties.SessionProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.LocationRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LocationRepositoryDefinition : (Scope, DefinitionParameters) -> LocationRepository {
    /**
     * Nothing is read from definitionParameters, so values passed at injection time have no effect
     * on the repository built here.
     */
    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): LocationRepository
            = LocationRepository(
        scope.get<TaskScheduler>(),
        scope.get<ApiClient>(),
        scope.get<SessionProperties>(),
        scope.get<ErrorHandler>(),
        scope.get<Scheduler>(named("ioScheduler")),
        scope.get<Scheduler>(named("threadScheduler"))
    )
}
