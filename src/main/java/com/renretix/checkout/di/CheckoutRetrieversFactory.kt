/*
 * Builds CheckoutRetrievers from the scope's CheckoutRepository and ApiClient. As a Function2 over
 * Scope and DefinitionParameters it matches Koin's definition shape, and it ignores the
 * parameters.
 */
package com.renretix.checkout.di

import com.renretix.checkout.services.apiclient.CheckoutRetrievers
import com.renretix.checkout.services.repositories.CheckoutRepository
import com.renretix.servicecore.internal.core.ApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutRetrieversFactory : Function2<Scope, DefinitionParameters, CheckoutRetrievers> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = CheckoutRetrievers(
        scope.get<CheckoutRepository>(),
        scope.get<ApiClient>()
    )
}
