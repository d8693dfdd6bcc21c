/*
 * Builds ProductMapper, which ManagerModule exposes as ProductMapperManager, from an image URL
 * provider, an image helper and the location repository.
 */
package com.renretix.productlist.di

import com.renretix.baseui.utils.image.ImageHelper
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.productlist.businesslogic.managers.impl.ProductMapper
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductMapperManagerDefinition : (Scope, DefinitionParameters) -> ProductMapper {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductMapper {
        // Koin resolves these three at get time from any module loaded into the same container,
        // and throws if one has no binding.
        return ProductMapper(
            scope.get<ImageUrlProvider>(),
            scope.get<ImageHelper>(),
            scope.get<LocationDataRepository>()
        )
    }
}
