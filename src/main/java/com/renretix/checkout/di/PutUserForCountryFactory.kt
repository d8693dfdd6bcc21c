/*
 * Creates a PutUserForCountry over the CheckoutRetrievers resolved from the passed scope on every
 * call; the definition parameters go unread.
 */
package com.renretix.checkout.di

import com.renretix.checkout.services.apiclient.CheckoutRetrievers
import com.renretix.checkout.services.repositories.PutUserForCountry
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PutUserForCountryFactory : Function2<Scope, DefinitionParameters, PutUserForCountry> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = PutUserForCountry(
        scope.get<CheckoutRetrievers>()
    )
}
