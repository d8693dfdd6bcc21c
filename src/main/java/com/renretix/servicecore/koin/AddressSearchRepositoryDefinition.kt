/*
 * Builds an AddressSearchRepository for Koin, resolving its database, task scheduler, error
 * handler and two RxJava schedulers from the scope passed in.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.AddressSearchRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AddressSearchRepositoryDefinition : (Scope, DefinitionParameters) -> AddressSearchRepository {
    /**
     * Definition parameters go unused. The two Scheduler lookups share a type, so only the named
     * qualifiers and their argument order decide which scheduler fills each constructor slot.
     */
    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): AddressSearchRepository
            = AddressSearchRepository(
        scope.get<AppDatabase>(),
        scope.get<TaskScheduler>(),
        scope.get<ErrorHandler>(),
        scope.get<Scheduler>(named("ioScheduler")),
        scope.get<Scheduler>(named("threadScheduler"))
    )
}
