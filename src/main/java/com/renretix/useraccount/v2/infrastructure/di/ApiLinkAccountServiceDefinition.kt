/*
 * Builds an ApiLinkAccountService for Koin from a link-account client made by ApiClientFactory and
 * a second dependency resolved from the scope. The parameters are ignored.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.infrastructure.services.ApiLinkAccountService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiLinkAccountServiceDefinition : Function2<Scope, DefinitionParameters, ApiLinkAccountService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiLinkAccountService {
        // Each scope.get() takes its type from the argument it fills. Koin throws here if any
        // needed type is not registered.
        return ApiLinkAccountService(
            ApiClientFactory.createLinkAccountClient(scope.get()),
            scope.get()
        )
    }
}
