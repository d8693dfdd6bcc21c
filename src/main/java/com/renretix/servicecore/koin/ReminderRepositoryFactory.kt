/*
 * Assembles a ReminderRepository backed by AppDatabase, with each of its dependencies resolved
 * from the Koin scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.ReminderRepository
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition function type, so it can be registered in a module without wrapping
 * it in a lambda.
 */
internal object ReminderRepositoryFactory : (Scope, DefinitionParameters) -> ReminderRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): ReminderRepository {
        // The argument order must match the constructor's, and the two schedulers are separated
        // only by their names.
        return ReminderRepository(
            scope.get<AppDatabase>(),
            scope.get<TaskScheduler>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(named("ioScheduler")),
            scope.get<Scheduler>(named("threadScheduler"))
        )
    }
}
