/*
 * Builds a RecentlySearchRepository for Koin from the local AppDatabase, not an ApiClient, along
 * with the scheduler and error-handling dependencies.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.RecentlySearchRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Its function type lets it be passed straight into a Koin definition.
 */
internal object RecentlySearchRepositoryFactory : (Scope, DefinitionParameters) -> RecentlySearchRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): RecentlySearchRepository {
        // AppDatabase comes first here, while the ApiClient-backed factories start with
        // TaskScheduler; the order must match this constructor.
        return RecentlySearchRepository(
            scope.get<AppDatabase>(),
            scope.get<TaskScheduler>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
                        )
    }
}
