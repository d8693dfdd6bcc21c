/*
 * Builds a CartServiceEnabler for Koin from the CurrentState and Session already registered in the
 * scope. Definition parameters are ignored.
 */
package com.renretix.koin

import com.renretix.cart.service.CartServiceEnabler
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CartServiceEnablerFactory : Function2<Scope, DefinitionParameters, CartServiceEnabler> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CartServiceEnabler(
        scope.get<CurrentState>(),
        scope.get<Session>()
    )
}
