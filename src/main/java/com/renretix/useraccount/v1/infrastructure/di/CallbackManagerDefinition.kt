/*
 * Koin definition that supplies a Facebook SDK CallbackManager. The manager comes from the SDK's
 * own factory rather than from any binding in the Koin scope.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.facebook.CallbackManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CallbackManagerDefinition : Function2<Scope, DefinitionParameters, CallbackManager> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): CallbackManager {
        return CallbackManager.Factory.create()
    }
}
