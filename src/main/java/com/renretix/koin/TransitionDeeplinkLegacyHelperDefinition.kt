/*
 * Gives Koin a definition function that builds a TransitionDeeplinkLegacyHelperImpl without
 * resolving dependencies.
 */
package com.renretix.koin

import com.renretix.deeplinks.TransitionDeeplinkLegacyHelperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [TransitionDeeplinkLegacyHelperImpl] instance.
 */
internal object TransitionDeeplinkLegacyHelperDefinition : (Scope, DefinitionParameters) -> TransitionDeeplinkLegacyHelperImpl {
    /**
     * The scope and the definition parameters passed in by Koin are accepted only to match the
     * function type.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TransitionDeeplinkLegacyHelperImpl {
        // Each call constructs a separate helper.
        return TransitionDeeplinkLegacyHelperImpl()
    }
}
