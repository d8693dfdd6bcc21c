/*
 * Builds a BestSellersRepository from dependencies resolved in the given Koin scope; because it is
 * a function object, a module definition lambda can call it directly.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.repository.BestSellersRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BestSellersRepositoryFactory : (Scope, DefinitionParameters) -> BestSellersRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BestSellersRepository {
        // Both Scheduler arguments have the same type, so only their qualifier names decide which
        // one is io and which is thread.
        return BestSellersRepository(
            scope.get<TaskScheduler>(),
            scope.get<ApiClient>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
