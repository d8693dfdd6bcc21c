package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.interfaces.ShelveDetailFwfManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShelveDetailFwfManagerFactory : (Scope, DefinitionParameters) -> ShelveDetailFwfManager {

    /**
     * Neither the scope nor the definition parameters are used, so each call constructs a new
     * manager.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShelveDetailFwfManager {
        return ShelveDetailFwfManager()
    }
}
