/*
 * Koin factory function that builds a UserPropertiesImpl from the models Session in the scope. The
 * definition parameters are ignored.
 */
package com.renretix.koin

import com.renretix.global.properties.UserPropertiesImpl
import com.renretix.models.models.Session
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserPropertiesImplDefinition :
    Function2<Scope, DefinitionParameters, UserPropertiesImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): UserPropertiesImpl {
        // This is the models Session, not the profile Session.
        return UserPropertiesImpl(scope.get<Session>())
    }
}
