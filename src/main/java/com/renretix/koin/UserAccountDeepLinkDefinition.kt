/*
 * Koin definition that builds a UserAccountDeepLink around the DeeplinkRouter resolved from the
 * calling scope; the definition parameters are unused.
 */
package com.renretix.koin

import com.renretix.auth.UserAccountDeepLink
import com.renretix.routing.businesslogic.DeeplinkRouter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserAccountDeepLinkDefinition : Function2<Scope, DefinitionParameters, UserAccountDeepLink> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserAccountDeepLink =
        UserAccountDeepLink(scope.get<DeeplinkRouter>())
}
