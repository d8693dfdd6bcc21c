package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.interfaces.ModelManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ModelManagerFactory : (Scope, DefinitionParameters) -> ModelManager {

    /**
     * Ignores both arguments, so each call yields a new, dependency-free instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ModelManager {
        return ModelManager()
    }
}
