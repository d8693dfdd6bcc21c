/*
 * Assembles a ProductTrackingRepository for Koin from six dependencies, each resolved by type in
 * the scope it receives.
 */
package com.renretix.detail.di

import com.renretix.baseui.utils.screen.ScreenInfoProvider
import com.renretix.commons.properties.AppProperties
import com.renretix.detail.businesslogic.datasource.ProductTrackingDataSource
import com.renretix.detail.businesslogic.repository.ProductTrackingRepository
import com.renretix.models.cart.CartRepository
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductTrackingRepositoryFactory : (Scope, DefinitionParameters) -> ProductTrackingRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductTrackingRepository {
        // Arguments must stay in the repository constructor's order. Every lookup is unqualified,
        // so each type needs a definition reachable from this scope, or Koin throws when the
        // repository is requested.
        return ProductTrackingRepository(
            scope.get<ProductTrackingDataSource>(),
            scope.get<UserDataRepository>(),
            scope.get<CartRepository>(),
            scope.get<ShopDataRepository>(),
            scope.get<ScreenInfoProvider>(),
            scope.get<AppProperties>()
        )
    }
}
