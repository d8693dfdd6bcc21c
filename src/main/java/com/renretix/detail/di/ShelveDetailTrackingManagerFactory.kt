/*
 * Gives Koin a ShelveDetailTrackingManager by handing the scope and definition parameters
 * unchanged to ShelveDetailTrackingManagerDefinition and returning its result.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShelveDetailTrackingManagerFactory :
    (Scope, DefinitionParameters) -> ShelveDetailTrackingManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShelveDetailTrackingManager {
        return ShelveDetailTrackingManagerDefinition(scope, parameters)
    }
}
