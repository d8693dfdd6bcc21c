/*
 * Supplies Koin with an FcmRepository, built from the task scheduler, app properties, error
 * handler and the io and thread schedulers found in the scope.
 */
package com.renretix.servicecore.koin

import com.renretix.commons.properties.AppProperties
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.FcmRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FcmRepositoryDefinition : (Scope, DefinitionParameters) -> FcmRepository {
    /**
     * A binding absent from the scope makes the matching get throw, so construction fails as a
     * whole rather than yielding a partly wired repository.
     */
    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): FcmRepository
            = FcmRepository(
        scope.get<TaskScheduler>(),
        scope.get<AppProperties>(),
        scope.get<ErrorHandler>(),
        scope.get<Scheduler>(named("ioScheduler")),
        scope.get<Scheduler>(named("threadScheduler"))
    )
}
