/*
 * Koin factory function that bundles the logs and TVSquared lifecycle observers into one
 * PeyaLifecycleObservers. Both observers are resolved from the scope, and the parameters are
 * unused.
 */
package com.renretix.koin

import com.renretix.utils.lifecycle.LogsLifecycleObserver
import com.renretix.utils.lifecycle.PeyaLifecycleObservers
import com.renretix.utils.lifecycle.TVSquaredLifecycleObserver
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PeyaLifecycleObserversDefinition : Function2<Scope, DefinitionParameters, PeyaLifecycleObservers> {
    override fun invoke(
        scope: Scope, params: DefinitionParameters,
    ): PeyaLifecycleObservers {
        // Each observer comes from its own definition, so both must be registered wherever this
        // one is resolved.
        return PeyaLifecycleObservers(scope.get<LogsLifecycleObserver>(), scope.get<TVSquaredLifecycleObserver>())
    }
}
