/*
 * Gives Koin a definition function that builds a GoogleLoginHelperImpl with no dependencies from
 * the scope.
 */
package com.renretix.koin

import com.renretix.auth.GoogleLoginHelperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [GoogleLoginHelperImpl] instance.
 */
internal object GoogleLoginHelperImplDefinition : (Scope, DefinitionParameters) -> GoogleLoginHelperImpl {
    /**
     * Scope and params are ignored, so each call returns a newly constructed helper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GoogleLoginHelperImpl = GoogleLoginHelperImpl()
}
