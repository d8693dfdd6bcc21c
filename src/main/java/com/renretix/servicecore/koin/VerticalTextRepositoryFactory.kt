/*
 * Builds a VerticalTextRepository for Koin on top of the local AppDatabase, alongside the
 * scheduler and error-handling dependencies.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.VerticalTextRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition signature, so this stateless object can be registered directly.
 */
internal object VerticalTextRepositoryFactory : (Scope, DefinitionParameters) -> VerticalTextRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): VerticalTextRepository {
        // AppDatabase leads the argument list, as in the other database-backed factories; each
        // Scheduler is chosen by its qualifier, not by its type.
        return VerticalTextRepository(
            scope.get<AppDatabase>(),
            scope.get<TaskScheduler>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
