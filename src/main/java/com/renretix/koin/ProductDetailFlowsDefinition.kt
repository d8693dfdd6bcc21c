/*
 * Creates a new ProductDetailFlowsImpl with no dependencies; FlowsImplModuleBody registers it as
 * the ProductDetailFlows factory, so each injection gets its own instance.
 */
package com.renretix.koin

import com.renretix.command.ProductDetailFlowsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductDetailFlowsDefinition : Function2<Scope, DefinitionParameters, ProductDetailFlowsImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductDetailFlowsImpl {
         return ProductDetailFlowsImpl()
    }

}
