/*
 * Builds the FindProductListById use case around a ProductListRepository resolved from the scope.
 */
package com.renretix.productlist.di

import com.renretix.productlist.businesslogic.usecase.FindProductListById
import com.renretix.productlist.services.repositories.ProductListRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FindProductListByIdDefinition : (Scope, DefinitionParameters) -> FindProductListById {
    override fun invoke(scope: Scope, definition: DefinitionParameters): FindProductListById {

        // ProductListRepository is a factory, so this use case gets its own repository instance,
        // separate from the view model's.
        return FindProductListById(
            scope.get<ProductListRepository>()
        )
    }
}
