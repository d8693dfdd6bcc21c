/*
 * Builds a ShopDetailFlowsImpl from a ShopDataRepository and a NavigationCommandI resolved in the
 * Koin scope; FlowsImplModuleBody binds it as the ShopDetailFlows factory.
 */
package com.renretix.koin

import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.command.ShopDetailFlowsImpl
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopDetailFlowsDefinition : Function2<Scope, DefinitionParameters, ShopDetailFlowsImpl> {

    /**
     * Both dependencies are fetched on every call, so each flow instance receives whatever those
     * bindings supply at its creation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ShopDetailFlowsImpl(
        scope.get<ShopDataRepository>(),
        scope.get<NavigationCommandI>()
    )

}
