/*
 * Koin factory function that builds a TVSquaredLifecycleObserver from whatever is registered for
 * SessionProperties in the scope. It ignores the definition parameters.
 */
package com.renretix.koin

import com.renretix.commons.properties.SessionProperties
import com.renretix.utils.lifecycle.TVSquaredLifecycleObserver
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TVSquaredLifecycleObserverDefinition : Function2<Scope, DefinitionParameters, TVSquaredLifecycleObserver>
{
    override fun invoke(
        scope: Scope, params: DefinitionParameters,
    ): TVSquaredLifecycleObserver {
        // The lookup is by the SessionProperties type, so it resolves whichever binding the module
        // provides for that type.
        return TVSquaredLifecycleObserver(scope.get<SessionProperties>())
    }
}
