/*
 * Exposes RxJava's shared I/O scheduler to Koin, for blocking network or disk work off the
 * caller's thread.
 */
package com.renretix.servicecore.koin

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IoSchedulerDefinition : (Scope, DefinitionParameters) -> Scheduler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Scheduler {
        return Schedulers.io()
    }
}
