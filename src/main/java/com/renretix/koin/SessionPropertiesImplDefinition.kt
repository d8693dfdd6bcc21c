/*
 * Koin factory function that builds a SessionPropertiesImpl from the models Session in the scope,
 * not from the profile Session. The definition parameters are ignored.
 */
package com.renretix.koin

import com.renretix.global.properties.SessionPropertiesImpl
import com.renretix.models.models.Session
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SessionPropertiesImplDefinition :
    Function2<Scope, DefinitionParameters, SessionPropertiesImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): SessionPropertiesImpl {
        return SessionPropertiesImpl(scope.get<Session>())
    }
}
