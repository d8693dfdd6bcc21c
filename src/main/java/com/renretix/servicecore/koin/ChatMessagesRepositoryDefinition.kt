/*
 * Builds a ChatMessagesRepository for Koin, taking the app database instead of an API client, plus
 * the scheduler and error handler.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.repositories.ChatMessagesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The two schedulers are told apart only by their qualifier names.
 */
internal val ChatMessagesRepositoryDefinition = { scope: Scope, _: DefinitionParameters ->
    ChatMessagesRepository(
            appDatabase = scope.get(),
            scheduler = scope.get(),
            errorHandler = scope.get(),
            ioScheduler = scope.get(named("ioScheduler")),
            threadScheduler = scope.get(named("threadScheduler"))
    )
}
