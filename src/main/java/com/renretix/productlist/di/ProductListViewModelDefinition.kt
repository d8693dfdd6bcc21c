/*
 * Assembles the product list view model from the mapper, the find-by-id use case, the repository
 * and the tracking manager. All four are resolved from the scope when ScopesModule's viewModel
 * definition runs.
 */
package com.renretix.productlist.di

import com.renretix.productlist.businesslogic.managers.ProductListTrackingManager
import com.renretix.productlist.businesslogic.managers.ProductMapperManager
import com.renretix.productlist.businesslogic.usecase.FindProductListById
import com.renretix.productlist.businesslogic.viewmodels.ProductListViewModel
import com.renretix.productlist.services.repositories.ProductListRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListViewModelDefinition : (Scope, DefinitionParameters) -> ProductListViewModel {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListViewModel {

        // This repository argument and the one inside FindProductListById are separate factory
        // instances, but both reach the same single cache.
        return ProductListViewModel(
            scope.get<ProductMapperManager>(),
            scope.get<FindProductListById>(),
            scope.get<ProductListRepository>(),
            scope.get<ProductListTrackingManager>()
        )
    }
}
