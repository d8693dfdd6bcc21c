/*
 * A Koin definition object that creates a GetRecentlyOrdered over the scope's CheckoutRetrievers
 * each time it runs, without reading the definition parameters.
 */
package com.renretix.checkout.di

import com.renretix.checkout.services.apiclient.CheckoutRetrievers
import com.renretix.checkout.services.repositories.GetRecentlyOrdered
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRecentlyOrderedFactory : Function2<Scope, DefinitionParameters, GetRecentlyOrdered> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = GetRecentlyOrdered(
        scope.get<CheckoutRetrievers>()
    )
}
