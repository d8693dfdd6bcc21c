/*
 * Koin factory function that returns a new NoOpDebugManager on every call and ignores its scope
 * and parameters.
 */
package com.renretix.servicecore.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NoOpDebugManagerDefinition : (Scope, DefinitionParameters) -> NoOpDebugManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoOpDebugManager =
        NoOpDebugManager()
}
