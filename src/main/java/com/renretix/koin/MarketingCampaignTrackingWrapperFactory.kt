/*
 * Creates the MarketingCampaignTrackingWrapper instances that WrappersModuleDeclarations registers
 * as a Koin factory, so each request runs invoke again and gets a new wrapper built on the scope's
 * ConnectionManagerProvider.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.services.marketingcampaigntrackingmanager.MarketingCampaignTrackingWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MarketingCampaignTrackingWrapperFactory : Function2<Scope, DefinitionParameters, MarketingCampaignTrackingWrapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MarketingCampaignTrackingWrapper {
        return MarketingCampaignTrackingWrapper(scope.get<ConnectionManagerProvider>())
    }
}
