package com.renretix.detail.di

import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShelveDetailTrackingManagerFactory :
    (Scope, DefinitionParameters) -> ShelveDetailTrackingManager {

    /**
     * Scope and parameters go unused, so each invocation returns a separate tracking manager
     * instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShelveDetailTrackingManager {
        return ShelveDetailTrackingManager()
    }
}
