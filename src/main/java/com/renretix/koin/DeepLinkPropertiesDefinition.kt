/*
 * Gives Koin a definition function that builds a DeepLinkPropertiesImpl through its no-argument
 * constructor.
 */
package com.renretix.koin

import com.renretix.deeplinks.models.DeepLinkPropertiesImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [DeepLinkPropertiesImpl] instance.
 */
internal object DeepLinkPropertiesDefinition : (Scope, DefinitionParameters) -> DeepLinkPropertiesImpl {
    /**
     * Neither scope nor params is read, so every call returns a new object.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DeepLinkPropertiesImpl = DeepLinkPropertiesImpl()
}
