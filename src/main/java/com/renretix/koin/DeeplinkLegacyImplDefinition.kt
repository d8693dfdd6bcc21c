/*
 * Koin factory function that returns a new DeeplinkLegacyImpl. It takes no dependencies, so the
 * scope and parameters go unused.
 */
package com.renretix.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeeplinkLegacyImplDefinition :
    Function2<Scope, DefinitionParameters, DeeplinkLegacyImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): DeeplinkLegacyImpl {
        return DeeplinkLegacyImpl()
    }
}
