/*
 * A Koin-shaped definition that wraps the CheckoutRetrievers resolved from the given scope in a
 * new GetCheckoutConfiguration on each call; the definition parameters are unused.
 */
package com.renretix.checkout.di

import com.renretix.checkout.services.apiclient.CheckoutRetrievers
import com.renretix.checkout.services.repositories.GetCheckoutConfiguration
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCheckoutConfigurationFactory : Function2<Scope, DefinitionParameters, GetCheckoutConfiguration> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = GetCheckoutConfiguration(
        scope.get<CheckoutRetrievers>()
    )
}
