/*
 * Registers the product list flow and deep link flow types as Koin factories. Each request builds
 * a new instance through its definition object.
 */
package com.renretix.productlist.di

import com.renretix.commons.flows.shopping.productlist.ProductListFlows
import com.renretix.productlist.commons.DeepLinkFlows
import org.koin.core.module.Module

internal object FlowModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ProductListFlows> { ProductListFlowsDefinition(this, it) }
        module.factory<DeepLinkFlows> { DeepLinkFlowsDefinition(this, it) }
    }
}
