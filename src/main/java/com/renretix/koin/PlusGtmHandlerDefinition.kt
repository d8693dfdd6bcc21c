/*
 * Returns a new PlusGtmHandler built with no arguments, and leaves the scope and definition
 * parameters unused.
 */
package com.renretix.koin

import com.renretix.plus.PlusGtmHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlusGtmHandlerDefinition : Function2<Scope, DefinitionParameters, PlusGtmHandler> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PlusGtmHandler {
        return PlusGtmHandler()
    }
}
