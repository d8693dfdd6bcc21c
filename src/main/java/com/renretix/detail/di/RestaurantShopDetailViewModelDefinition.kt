/*
 * Builds a RestaurantShopDetailViewModel for Koin from five use cases resolved by type from the
 * invoking scope: product options, adding products, cart state, add-to-cart tracking and shop
 * lookup.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.usecases.AddProductUseCase
import com.renretix.detail.businesslogic.usecases.FindShopById
import com.renretix.detail.businesslogic.usecases.GetAllProductOptionsUseCase
import com.renretix.detail.businesslogic.usecases.GetCartStateUseCase
import com.renretix.detail.businesslogic.usecases.TrackAddToCartUseCase
import com.renretix.detail.businesslogic.viewmodel.RestaurantShopDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantShopDetailViewModelDefinition : Function2<Scope, DefinitionParameters, RestaurantShopDetailViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): RestaurantShopDetailViewModel {
        // Each call returns a new view model. A use case with no definition reachable from the
        // scope makes its get call fail before construction.
        return RestaurantShopDetailViewModel(
            scope.get<GetAllProductOptionsUseCase>(),
            scope.get<AddProductUseCase>(),
            scope.get<GetCartStateUseCase>(),
            scope.get<TrackAddToCartUseCase>(),
            scope.get<FindShopById>()
        )
    }
}
