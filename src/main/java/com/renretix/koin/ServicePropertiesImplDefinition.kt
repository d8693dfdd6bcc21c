/*
 * Koin factory function that builds a ServicePropertiesImpl from the scope's Context. The
 * definition parameters are not read.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.global.properties.ServicePropertiesImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServicePropertiesImplDefinition :
    Function2<Scope, DefinitionParameters, ServicePropertiesImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): ServicePropertiesImpl {
        // If the scope has no Context definition, this lookup throws.
        return ServicePropertiesImpl(scope.get<Context>())
    }
}
