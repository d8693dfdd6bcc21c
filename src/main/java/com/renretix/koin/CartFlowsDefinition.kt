/*
 * Koin definition that returns a new CartFlowsImpl with no dependencies, ignoring both the scope
 * and the definition parameters.
 */
package com.renretix.koin

import com.renretix.command.CartFlowsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CartFlowsDefinition : Function2<Scope, DefinitionParameters, CartFlowsImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CartFlowsImpl()
}
