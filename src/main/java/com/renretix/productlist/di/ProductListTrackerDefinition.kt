/*
 * Creates the tracker implementation with no dependencies. TrackingModule binds it to
 * ProductListTracker as a factory, so each request gets a new tracker.
 */
package com.renretix.productlist.di

import com.renretix.productlist.businesslogic.tracking.ProductListTrackerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListTrackerDefinition : (Scope, DefinitionParameters) -> ProductListTrackerImpl {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListTrackerImpl {
        return ProductListTrackerImpl()
    }
}
