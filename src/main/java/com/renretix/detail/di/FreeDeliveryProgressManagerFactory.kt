package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.interfaces.FreeDeliveryProgressManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FreeDeliveryProgressManagerFactory : (Scope, DefinitionParameters) -> FreeDeliveryProgressManager {

    /**
     * Scope and parameters are ignored, so every call returns a fresh manager with no
     * dependencies.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FreeDeliveryProgressManager {
        return FreeDeliveryProgressManager()
    }
}
