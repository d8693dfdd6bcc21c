/*
 * Creates a JokerRepository for Koin from dependencies resolved in the scope: task scheduler, API
 * client, session properties, error handler, plus io and thread schedulers selected by name.
 */
package com.renretix.servicecore.koin

import com.renretix.commons.properties.SessionProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.JokerRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JokerRepositoryDefinition : (Scope, DefinitionParameters) -> JokerRepository {
    /**
     * Arguments are positional, so their order must track the JokerRepository constructor. The two
     * Scheduler values have one type, and the compiler would not catch it if they were swapped.
     */
    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): JokerRepository
            = JokerRepository(
        scope.get<TaskScheduler>(),
        scope.get<ApiClient>(),
        scope.get<SessionProperties>(),
        scope.get<ErrorHandler>(),
        scope.get<Scheduler>(named("ioScheduler")),
        scope.get<Scheduler>(named("threadScheduler"))
    )
}
