/*
 * Builds the ProductListFlows implementation over ProductListDataRepository. RepositoryModule
 * binds that type to ProductListDataRepositoryImpl, which is backed by the shared cache.
 */
package com.renretix.productlist.di

import com.renretix.models.productlist.ProductListDataRepository
import com.renretix.productlist.commons.ProductListFlowImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListFlowsDefinition : (Scope, DefinitionParameters) -> ProductListFlowImpl {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListFlowImpl {

        return ProductListFlowImpl(
            scope.get<ProductListDataRepository>()
        )
    }
}
