/*
 * Builds an ApiRegistrationService for Koin from a registration client made by ApiClientFactory
 * and a second dependency resolved from the scope. The parameters are ignored.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.infrastructure.services.ApiRegistrationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiRegistrationServiceDefinition : Function2<Scope, DefinitionParameters, ApiRegistrationService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiRegistrationService {
        // Each scope.get() takes its type from the argument it fills. Koin throws here if any
        // needed type is not registered.
        return ApiRegistrationService(
            ApiClientFactory.createRegistrationClient(scope.get()),
            scope.get()
        )
    }
}
