/*
 * Builds ShopsRepository over the support data source. That source is a factory, so each
 * ShopsRepository gets its own source and support API client.
 */
package com.renretix.productlist.di

import com.renretix.productlist.services.repositories.ShopsRepository
import com.renretix.productlist.services.source.ProductListSupportDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopsRepositoryDefinition : (Scope, DefinitionParameters) -> ShopsRepository {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ShopsRepository {

        return ShopsRepository(
            scope.get<ProductListSupportDataSource>()
        )
    }
}
