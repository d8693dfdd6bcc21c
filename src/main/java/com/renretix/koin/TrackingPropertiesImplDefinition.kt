/*
 * Koin factory function that returns a new TrackingPropertiesImpl. It takes no dependencies, so
 * neither the scope nor the definition parameters are used.
 */
package com.renretix.koin

import com.renretix.global.TrackingPropertiesImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TrackingPropertiesImplDefinition :
    Function2<Scope, DefinitionParameters, TrackingPropertiesImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): TrackingPropertiesImpl {
        return TrackingPropertiesImpl()
    }
}
