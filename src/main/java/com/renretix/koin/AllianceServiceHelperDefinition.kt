/*
 * Builds an AllianceServiceHelper for Koin by resolving an AlliancesRepository from the calling
 * scope and ignoring any definition parameters.
 */
package com.renretix.koin

import com.renretix.loyalties.services.AllianceServiceHelper
import com.renretix.servicecore.repositories.AlliancesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AllianceServiceHelperDefinition : Function2<Scope, DefinitionParameters, AllianceServiceHelper> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AllianceServiceHelper {
        // Koin throws at this lookup if no AlliancesRepository definition is reachable from the
        // scope.
        return AllianceServiceHelper(scope.get<AlliancesRepository>())
    }

}
