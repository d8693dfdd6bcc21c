/*
 * Koin definition that creates a CustomViewModelFactory from the Application resolved in the
 * calling scope, so a missing Application definition makes the lookup throw.
 */
package com.renretix.koin

import android.app.Application
import com.renretix.core.CustomViewModelFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomViewModelFactoryDefinition : Function2<Scope, DefinitionParameters, CustomViewModelFactory> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CustomViewModelFactory =
        CustomViewModelFactory(scope.get<Application>())
}
