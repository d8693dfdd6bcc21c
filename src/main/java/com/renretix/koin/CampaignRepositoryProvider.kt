/*
 * Builds a CampaignRepository for Koin, filling each constructor argument by type from the scope,
 * except the two schedulers, which are picked by named qualifiers.
 */
package com.renretix.koin

import com.renretix.campaign.core.networking.repositories.CampaignRepository


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CampaignRepositoryProvider : Function2<Scope, DefinitionParameters, CampaignRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CampaignRepository(
        scheduler = scope.get(),
        apiClient = scope.get(),
        errorHandler = scope.get(),
        ioScheduler = scope.get(qualifier = named("ioScheduler")),
        threadScheduler = scope.get(qualifier = named("threadScheduler")),
    )
}
