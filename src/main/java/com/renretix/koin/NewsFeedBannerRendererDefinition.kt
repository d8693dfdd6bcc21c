/*
 * Gives Koin a definition function that builds a NewsFeedBannerRenderer without resolving anything
 * from the scope.
 */
package com.renretix.koin

import com.renretix.customercomms.newsfeed.NewsFeedBannerRenderer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [NewsFeedBannerRenderer] instance.
 */
internal object NewsFeedBannerRendererDefinition : (Scope, DefinitionParameters) -> NewsFeedBannerRenderer {
    /**
     * The return type is inferred from the constructor call, and both arguments go unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = NewsFeedBannerRenderer()
}
