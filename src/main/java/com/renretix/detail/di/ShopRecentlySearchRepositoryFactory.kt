/*
 * Creates a ShopRecentlySearchRepository that takes the AppDatabase in place of an ApiClient. It
 * pulls the database, task scheduler, error handler and two named RxJava schedulers from the given
 * Koin scope.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.repository.ShopRecentlySearchRepository
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ShopRecentlySearchRepositoryFactory :
    (Scope, DefinitionParameters) -> ShopRecentlySearchRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopRecentlySearchRepository {
        // The database comes first here, unlike the other repository factories in this package,
        // which start with TaskScheduler.
        return ShopRecentlySearchRepository(
            scope.get<AppDatabase>(),
            scope.get<TaskScheduler>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
