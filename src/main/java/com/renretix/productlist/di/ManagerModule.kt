/*
 * Registers the mapper and tracking manager interfaces as Koin factories. Each is rebuilt per
 * request by its definition object, which chooses the concrete implementation.
 */
package com.renretix.productlist.di

import com.renretix.productlist.businesslogic.managers.ProductListTrackingManager
import com.renretix.productlist.businesslogic.managers.ProductMapperManager
import org.koin.core.module.Module

internal object ManagerModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ProductMapperManager> { ProductMapperManagerDefinition(this, it) }
        module.factory<ProductListTrackingManager> { ProductListTrackingManagerDefinition(this, it) }
    }
}
