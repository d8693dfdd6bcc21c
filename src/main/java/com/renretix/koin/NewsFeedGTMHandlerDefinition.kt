/*
 * Gives Koin a definition function that builds a NewsFeedGTMHandler with no scoped dependencies.
 */
package com.renretix.koin

import com.renretix.customercomms.newsfeed.NewsFeedGTMHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [NewsFeedGTMHandler] instance.
 */
internal object NewsFeedGTMHandlerDefinition : (Scope, DefinitionParameters) -> NewsFeedGTMHandler {

    /**
     * The return type is inferred, and scope and params are never read.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = NewsFeedGTMHandler()
}
