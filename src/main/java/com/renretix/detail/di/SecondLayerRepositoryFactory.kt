/*
 * Creates a SecondLayerRepository from the task scheduler, API client, error handler and two
 * RxJava schedulers, all fetched from the Koin scope passed to the factory.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.repository.SecondLayerRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SecondLayerRepositoryFactory : (Scope, DefinitionParameters) -> SecondLayerRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SecondLayerRepository {
        // The io and thread schedulers share one type, so their named qualifiers alone decide
        // which argument each one fills.
        return SecondLayerRepository(
            scope.get<TaskScheduler>(),
            scope.get<ApiClient>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
