/*
 * Each invocation resolves CheckoutRetrievers from the passed scope and returns a new
 * GetMarketingCampaignTracking around it; the Scope/DefinitionParameters signature lets Koin use
 * it as a definition.
 */
package com.renretix.checkout.di

import com.renretix.checkout.services.apiclient.CheckoutRetrievers
import com.renretix.checkout.services.repositories.GetMarketingCampaignTracking
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMarketingCampaignTrackingFactory : Function2<Scope, DefinitionParameters, GetMarketingCampaignTracking> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = GetMarketingCampaignTracking(
        scope.get<CheckoutRetrievers>()
    )
}
