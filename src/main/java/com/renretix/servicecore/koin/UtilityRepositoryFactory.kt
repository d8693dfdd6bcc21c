/*
 * Creates a UtilityRepository from dependencies that Koin looks up in the scope it is given.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.UtilityRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * As a singleton implementing (Scope, DefinitionParameters) -> UtilityRepository, it plugs into
 * Koin wherever a definition is expected.
 */
internal object UtilityRepositoryFactory : (Scope, DefinitionParameters) -> UtilityRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): UtilityRepository {
        // Arguments are positional; since ioScheduler and threadScheduler share the Scheduler
        // type, swapping them would still compile.
        return UtilityRepository(
            scope.get<TaskScheduler>(),
            scope.get<ApiClient>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
