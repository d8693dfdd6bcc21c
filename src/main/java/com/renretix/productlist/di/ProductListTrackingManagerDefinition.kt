/*
 * Builds ProductListTracking around a ProductListTracker resolved from the scope, which yields a
 * new ProductListTrackerImpl on each request. ManagerModule exposes the result as
 * ProductListTrackingManager.
 */
package com.renretix.productlist.di

import com.renretix.productlist.businesslogic.managers.impl.ProductListTracking
import com.renretix.productlist.businesslogic.tracking.ProductListTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListTrackingManagerDefinition : (Scope, DefinitionParameters) -> ProductListTracking {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListTracking {
        return ProductListTracking(
            scope.get<ProductListTracker>()
        )
    }
}
