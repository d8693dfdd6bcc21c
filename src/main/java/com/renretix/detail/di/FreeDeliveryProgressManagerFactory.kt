/*
 * Gives a Koin definition a FreeDeliveryProgressManager by passing its scope and parameters
 * unchanged to FreeDeliveryProgressManagerDefinition and returning the result.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.interfaces.FreeDeliveryProgressManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FreeDeliveryProgressManagerFactory : (Scope, DefinitionParameters) -> FreeDeliveryProgressManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FreeDeliveryProgressManager {
        return FreeDeliveryProgressManagerDefinition(scope, parameters)
    }
}
