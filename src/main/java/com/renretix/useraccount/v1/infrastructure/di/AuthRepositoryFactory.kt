/*
 * Koin definition factory that assembles an AuthRepository from five dependencies resolved out of
 * the given scope; the definition parameters are not used.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.useraccount.v1.infrastructure.repositories.AuthRepository

import io.reactivex.Scheduler

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthRepositoryFactory : Function2<Scope, DefinitionParameters, AuthRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthRepository {
        // Argument order matters here: the two Scheduler values share a type, so only the
        // qualifiers "ioScheduler" and "threadScheduler" tell them apart, and swapping them would
        // still compile.
        return AuthRepository(
            scope.get<TaskScheduler>(),
            scope.get<ApiClient>(),
            scope.get<ErrorHandler>(),
            scope.get<Scheduler>(qualifier = named("ioScheduler")),
            scope.get<Scheduler>(qualifier = named("threadScheduler")),
        )
    }
}
