/*
 * Gives Koin a definition function that builds a NewsFeedCategoryRenderer without resolving
 * anything from the scope.
 */
package com.renretix.koin

import com.renretix.customercomms.newsfeed.NewsFeedCategoryRenderer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [NewsFeedCategoryRenderer] instance.
 */
internal object NewsFeedCategoryRendererDefinition : (Scope, DefinitionParameters) -> NewsFeedCategoryRenderer {
    /**
     * The return type is inferred from the constructor call, and both arguments go unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = NewsFeedCategoryRenderer()
}
