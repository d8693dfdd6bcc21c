/*
 * Gives Koin a definition function that builds ModelManagerImpl, resolving its three collaborators
 * from the calling scope.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.ModelManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ModelManagerDefinition : Function2<Scope, DefinitionParameters, ModelManagerImpl> {
    /**
     * Each scope.get() infers its target from the constructor parameter's type; the definition
     * parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = ModelManagerImpl(
        measurementUnitsRepository = scope.get(),
        imageUrlProvider = scope.get(),
        sessionDataRepository = scope.get(),
    )
}
