/*
 * Builds a BestSellerCarouselViewModel for Koin by taking each of its six collaborators from the
 * calling scope by type and passing them to the constructor.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.datasource.SuggestionsDataSource
import com.renretix.detail.businesslogic.tracking.manager.BestSellerCarouselTrackingManager
import com.renretix.detail.views.viewmodel.BestSellerCarouselViewModel
import com.renretix.detail.views.viewmodel.BestSellerFwfManager
import com.renretix.models.cart.CartRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Having the Function2<Scope, DefinitionParameters, T> shape lets this object stand wherever Koin
 * takes a definition lambda.
 */
internal object BestSellerCarouselViewModelDefinition : Function2<Scope, DefinitionParameters, BestSellerCarouselViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): BestSellerCarouselViewModel {
        // Every call builds a fresh view model, and each scope.get fails if no definition for that
        // type can be found.
        return BestSellerCarouselViewModel(
            scope.get<ShopDataRepository>(),
            scope.get<CartRepository>(),
            scope.get<LocationDataRepository>(),
            scope.get<BestSellerCarouselTrackingManager>(),
            scope.get<BestSellerFwfManager>(),
            scope.get<SuggestionsDataSource>(),
        )
    }
}
