/*
 * Koin factory function that assembles a UserSessionManager from five scope lookups. These are the
 * models Session, the profile Session, CurrentState, PersonalizationManagerI and
 * ReportHandlerInterface, and the definition parameters are ignored.
 */
package com.renretix.koin

import com.renretix.global.PersonalizationManagerI
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.managers.usersession.UserSessionManager
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserSessionManagerDefinition : Function2<Scope, DefinitionParameters, UserSessionManager> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): UserSessionManager {
        return UserSessionManager(
            scope.get<Session>(),
            scope.get<com.renretix.models.models.profile.Session>(),
            scope.get<CurrentState>(),
            scope.get<PersonalizationManagerI>(),
            scope.get<ReportHandlerInterface>(),
        )
    }
}
