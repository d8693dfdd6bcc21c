/*
 * Koin factory function that builds an AppPropertiesImpl from the Context resolved in the given
 * scope. The definition parameters are ignored.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.global.properties.AppPropertiesImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppPropertiesImplDefinition :
    Function2<Scope, DefinitionParameters, AppPropertiesImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): AppPropertiesImpl {
        // The lookup throws if no Context is registered in this scope.
        return AppPropertiesImpl(scope.get<Context>())
    }
}
