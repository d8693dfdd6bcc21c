/*
 * Builds a CampaignManager from the CampaignRepository in the resolving scope. It is registered as
 * a factory, so it runs on every request and each caller gets a separate manager.
 */
package com.renretix.koin

import com.renretix.campaign.core.networking.managers.CampaignManager
import com.renretix.campaign.core.networking.repositories.CampaignRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CampaignManagerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, CampaignManager> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CampaignManager =
        CampaignManager(
            p1.get<CampaignRepository>()
        )
}
