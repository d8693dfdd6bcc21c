/*
 * Registers the navigation controller as a Koin factory, which ProductListNavControllerDefinition
 * builds afresh on each request.
 */
package com.renretix.productlist.di

import com.renretix.productlist.navigation.controller.ProductListNavController
import org.koin.core.module.Module

internal object NavModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ProductListNavController> { ProductListNavControllerDefinition(this, it) }
    }
}
