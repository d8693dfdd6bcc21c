/*
 * Koin factory function that returns a fresh profile Session. This is a different type from the
 * models Session that other definitions here resolve.
 */
package com.renretix.koin

import com.renretix.models.models.profile.Session
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileSessionDefinition : Function2<Scope, DefinitionParameters, Session> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): Session {
        return Session()
    }
}
