package com.renretix.koin

import com.renretix.auth.LegacyAuthService
import com.renretix.models.models.Session
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [LegacyAuthService][com.renretix.auth.LegacyAuthService] instance using {@link Scope#get}.
 *
 * Resolves [Session] from the scope.
 */
internal object LegacyAuthServiceDefinition : (Scope, DefinitionParameters) -> LegacyAuthService {

    /**
     * Session is resolved inline. get throws when the scope has no Session, so construction never
     * starts.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LegacyAuthService = LegacyAuthService(scope.get<Session>())
}
