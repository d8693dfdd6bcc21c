/*
 * Binds CartFlows, ProductDetailFlows and ShopDetailFlows to their definition objects as Koin
 * factories, so every injection receives a new implementation instance.
 */
package com.renretix.koin

import com.renretix.commons.flows.CartFlows
import com.renretix.commons.flows.ProductDetailFlows
import com.renretix.commons.flows.shopping.ShopDetailFlows
import org.koin.core.module.Module

internal object FlowsImplModuleBody : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.apply {
            factory<CartFlows>(definition = CartFlowsDefinition)
            factory<ProductDetailFlows>(definition = ProductDetailFlowsDefinition)
            // Of these three, only ShopDetailFlows resolves other bindings, ShopDataRepository and
            // NavigationCommandI.
            factory<ShopDetailFlows>(definition = ShopDetailFlowsDefinition)
        }
    }
}
