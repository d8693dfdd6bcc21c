/*
 * Gives Koin a TimeStampHeader instance that takes no constructor arguments and does no scope
 * lookups.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.interceptors.header.TimeStampHeader
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimeStampHeaderDefinition : (Scope, DefinitionParameters) -> TimeStampHeader {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TimeStampHeader {
        return TimeStampHeader()
    }
}
