/*
 * Returns a ShelveDetailFwfManager for Koin by passing the given scope and definition parameters
 * directly to ShelveDetailFwfManagerDefinition.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.interfaces.ShelveDetailFwfManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShelveDetailFwfManagerFactory : (Scope, DefinitionParameters) -> ShelveDetailFwfManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShelveDetailFwfManager {
        return ShelveDetailFwfManagerDefinition(scope, parameters)
    }
}
