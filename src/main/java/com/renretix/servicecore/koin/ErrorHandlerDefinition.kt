/*
 * Builds ErrorHandlerImpl for Koin and hands it the ErrorUIHandler resolved from the scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.core.errors.ErrorUIHandler
import com.renretix.servicecore.internal.implementations.ErrorHandlerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorHandlerDefinition : (Scope, DefinitionParameters) -> ErrorHandlerImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ErrorHandlerImpl {
        // If ErrorUIHandler is not bound, Koin fails here, so any module using this definition
        // must also provide that handler.
        return ErrorHandlerImpl(
            errorUIHandler = scope.get<ErrorUIHandler>()
        )
    }
}
