/*
 * Resolves CheckoutRetrievers from the scope and returns a fresh PostTermsAndConditions around it;
 * matches Koin's definition signature and ignores the supplied parameters.
 */
package com.renretix.checkout.di

import com.renretix.checkout.services.apiclient.CheckoutRetrievers
import com.renretix.checkout.services.repositories.PostTermsAndConditions
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostTermsAndConditionsFactory : Function2<Scope, DefinitionParameters, PostTermsAndConditions> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = PostTermsAndConditions(
        scope.get<CheckoutRetrievers>()
    )
}
