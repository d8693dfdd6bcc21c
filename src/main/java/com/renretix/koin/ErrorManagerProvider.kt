/*
 * Builds an ErrorManager for Koin by resolving a ConnectionErrorHandler from the scope and passing
 * it as the only constructor argument; the definition parameters are ignored.
 */
package com.renretix.koin

import com.renretix.core.ErrorManager
import com.renretix.services.core.connection.ConnectionErrorHandler


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ErrorManagerProvider : Function2<Scope, DefinitionParameters, ErrorManager> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ErrorManager {
        val connectionErrorHandler = scope.get<ConnectionErrorHandler>()

        return ErrorManager(connectionErrorHandler)
    }
}
