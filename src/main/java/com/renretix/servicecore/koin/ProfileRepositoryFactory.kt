/*
 * Gives Koin a way to construct a ProfileRepository from dependencies resolved in the current
 * scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.ProfileRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * A singleton matching Koin's definition signature; it keeps no state of its own between calls.
 */
internal object ProfileRepositoryFactory : (Scope, DefinitionParameters) -> ProfileRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileRepository {
        // scope.get fails at resolution time if any of these types, or the ioScheduler or
        // threadScheduler qualifier, has no definition in the scope.
        return ProfileRepository(
            scope.get<TaskScheduler>(),
            scope.get<ApiClient>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
