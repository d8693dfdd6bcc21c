/*
 * Gives Koin a definition function that builds an OrderStatusGTMHandler with no scoped
 * dependencies.
 */
package com.renretix.koin

import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [OrderStatusGTMHandler] instance.
 */
internal object OrderStatusGTMHandlerDefinition : (Scope, DefinitionParameters) -> OrderStatusGTMHandler {
    /**
     * Both arguments are ignored, so every invocation yields a fresh handler.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): OrderStatusGTMHandler = OrderStatusGTMHandler()
}
