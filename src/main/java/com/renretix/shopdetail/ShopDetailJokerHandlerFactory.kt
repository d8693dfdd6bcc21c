/*
 * Wraps resolution of JokerHandler from a Koin scope in a no-argument function, so the handler is
 * looked up at call time.
 */
package com.renretix.shopdetail

import com.renretix.ncr.joker.JokerHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [JokerHandler] from the given Koin scope when invoked.
 */
class ShopDetailJokerHandlerFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<JokerHandler> {
    /**
     * Uses the captured qualifier and parameter supplier for each lookup.
     */
    override fun invoke(): JokerHandler =
        scope.get(JokerHandler::class, qualifier, parameters)
}
