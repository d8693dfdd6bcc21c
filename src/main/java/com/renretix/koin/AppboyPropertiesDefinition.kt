package com.renretix.koin

import com.renretix.commons.properties.AppProperties
import com.renretix.global.properties.AppboyPropertiesImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [AppboyPropertiesImpl] instance using {@link Scope#get}.
 *
 * Resolves [AppProperties] from the scope.
 */
internal object AppboyPropertiesDefinition : (Scope, DefinitionParameters) -> AppboyPropertiesImpl {
    /**
     * Each call wraps the AppProperties found in the scope in a new AppboyPropertiesImpl. get
     * throws if none is bound.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AppboyPropertiesImpl {
        val appProperties = scope.get<AppProperties>()
        return AppboyPropertiesImpl(appProperties)
    }
}
