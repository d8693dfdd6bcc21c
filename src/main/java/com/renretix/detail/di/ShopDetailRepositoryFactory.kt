/*
 * Builds a ShopDetailRepository whose dependencies, including the io and thread RxJava schedulers,
 * all come from the Koin scope this factory is called with.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.repository.ShopDetailRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ShopDetailRepositoryFactory : (Scope, DefinitionParameters) -> ShopDetailRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopDetailRepository {
        // Swapping the two named qualifiers would still compile, because both arguments have type
        // Scheduler; only the qualifier names keep them apart.
        return ShopDetailRepository(
            scope.get<TaskScheduler>(),
            scope.get<ApiClient>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
