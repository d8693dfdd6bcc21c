/*
 * Wires a ReferralsRepository from scope-resolved dependencies, written as a Koin definition
 * function.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.ReferralsRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Being an object, one shared instance serves every resolution, and a new repository is built on
 * each call.
 */
internal object ReferralsRepositoryFactory : (Scope, DefinitionParameters) -> ReferralsRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): ReferralsRepository {
        // The named qualifiers decide which Scheduler binding reaches each of the last two
        // parameters, because the type alone cannot.
        return ReferralsRepository(
            scope.get<TaskScheduler>(),
            scope.get<ApiClient>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
