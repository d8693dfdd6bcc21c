/*
 * Hands Koin a PersonalizationRepository built from the task scheduler, API client, user
 * properties, error handler and two name-qualified schedulers taken from the scope.
 */
package com.renretix.servicecore.koin

import com.renretix.commons.properties.UserProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.PersonalizationRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PersonalizationRepositoryDefinition : (Scope, DefinitionParameters) -> PersonalizationRepository {
    /**
     * This definition draws on UserProperties where the Joker, Location and Oferton definitions
     * use SessionProperties. definitionParameters is ignored, so callers cannot override any
     * dependency.
     */
    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): PersonalizationRepository
            = PersonalizationRepository(
        scope.get<TaskScheduler>(),
        scope.get<ApiClient>(),
        scope.get<UserProperties>(),
        scope.get<ErrorHandler>(),
        scope.get<Scheduler>(named("ioScheduler")),
        scope.get<Scheduler>(named("threadScheduler"))
    )
}
