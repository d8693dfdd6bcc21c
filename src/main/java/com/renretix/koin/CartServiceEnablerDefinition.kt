/*
 * Builds a CartServiceEnabler from the CurrentState and Session that Koin resolves in the given
 * scope, and ignores the definition parameters.
 */
package com.renretix.koin

import com.renretix.cart.service.CartServiceEnabler
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CartServiceEnablerDefinition : Function2<Scope, DefinitionParameters, CartServiceEnabler> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CartServiceEnabler {
        // Each call constructs a new instance, because invoke keeps nothing between calls.
        return CartServiceEnabler(
            scope.get<CurrentState>(),
            scope.get<Session>()
        )
    }
}
