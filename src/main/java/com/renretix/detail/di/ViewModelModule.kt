/*
 * Registers eight detail-screen view models with Koin so they can be injected by type. Each
 * registration hands construction to a matching definition function, passing along the Koin scope
 * and the parameters given at the injection site.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.viewmodel.GroceriesShopDetailViewModel
import com.renretix.detail.businesslogic.viewmodel.HeaderViewModel
import com.renretix.detail.businesslogic.viewmodel.RestaurantShopDetailViewModel
import com.renretix.detail.businesslogic.viewmodel.SeeOrderViewModel
import com.renretix.detail.businesslogic.viewmodel.ShopDemandViewModel
import com.renretix.detail.businesslogic.viewmodel.ShopDetailShelveViewModel
import com.renretix.detail.businesslogic.viewmodel.SuggestionViewModel
import com.renretix.detail.views.viewmodel.BestSellerCarouselViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module that provides the shop detail view models.
 */
val viewModelModule = module {

    // Inside the viewModel lambda, this is the Koin Scope used to resolve dependencies and it is
    // the ParametersHolder, so caller parameters reach the definition function.
    viewModel<GroceriesShopDetailViewModel> { GroceriesShopDetailViewModelDefinition(this, it) }

    viewModel<HeaderViewModel> { HeaderViewModelDefinition(this, it) }

    viewModel<ShopDetailShelveViewModel> { ShopDetailShelveViewModelDefinition(this, it) }

    viewModel<SuggestionViewModel> { SuggestionViewModelDefinition(this, it) }

    viewModel<SeeOrderViewModel> { SeeOrderViewModelDefinition(this, it) }

    viewModel<ShopDemandViewModel> { ShopDemandViewModelDefinition(this, it) }

    // BestSellerCarouselViewModel comes from the views package rather than businesslogic, but
    // registers the same way.
    viewModel<BestSellerCarouselViewModel> { BestSellerCarouselViewModelDefinition(this, it) }

    viewModel<RestaurantShopDetailViewModel> { RestaurantShopDetailViewModelDefinition(this, it) }
}
