/*
 * Supplies a ModelManager to Koin by passing the scope and definition parameters through to
 * ModelManagerDefinition and returning what it yields.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.interfaces.ModelManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ModelManagerFactory : (Scope, DefinitionParameters) -> ModelManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ModelManager {
        return ModelManagerDefinition(scope, parameters)
    }
}
