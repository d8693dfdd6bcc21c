/*
 * Koin factory function that wraps the scope's UserSessionManager in a PeyaUserSessionUpdater. The
 * definition parameters are ignored.
 */
package com.renretix.koin

import com.renretix.managers.usersession.PeyaUserSessionUpdater
import com.renretix.managers.usersession.UserSessionManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PeyaUserSessionUpdaterDefinition :
    Function2<Scope, DefinitionParameters, PeyaUserSessionUpdater> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): PeyaUserSessionUpdater {
        // Whether this gets a shared or a fresh manager depends on how UserSessionManager is
        // declared in the module.
        return PeyaUserSessionUpdater(scope.get<UserSessionManager>())
    }
}
