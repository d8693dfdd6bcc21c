/*
 * Produces an OfertonRepository for Koin using the task scheduler, API client, session properties
 * and error handler from the scope, along with the io and thread schedulers.
 */
package com.renretix.servicecore.koin

import com.renretix.commons.properties.SessionProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.OfertonRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OfertonRepositoryDefinition : (Scope, DefinitionParameters) -> OfertonRepository {
    /**
     * The ioScheduler and threadScheduler names must match the qualifiers the schedulers were
     * declared under, otherwise resolving that Scheduler fails.
     */
    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): OfertonRepository
            = OfertonRepository(
        scope.get<TaskScheduler>(),
        scope.get<ApiClient>(),
        scope.get<SessionProperties>(),
        scope.get<ErrorHandler>(),
        scope.get<Scheduler>(named("ioScheduler")),
        scope.get<Scheduler>(named("threadScheduler"))
    )
}
