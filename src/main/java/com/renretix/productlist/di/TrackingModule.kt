/*
 * Registers the product list tracker as a Koin factory, so every tracking manager gets its own
 * tracker.
 */
package com.renretix.productlist.di

import com.renretix.productlist.businesslogic.tracking.ProductListTracker
import org.koin.core.module.Module

internal object TrackingModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ProductListTracker> { ProductListTrackerDefinition(this, it) }
    }
}
