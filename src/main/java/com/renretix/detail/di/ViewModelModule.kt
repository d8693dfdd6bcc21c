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

    // Each entry uses Koin's viewModel DSL, so the instance is held by the Android ViewModel store
    // and reused for the same owner until that owner is cleared.
    viewModel<GroceriesShopDetailViewModel> { groceriesShopDetailDefinition() }

    viewModel<HeaderViewModel> { headerDefinition() }

    viewModel<ShopDetailShelveViewModel> { shopDetailShelveDefinition() }

    viewModel<SuggestionViewModel> { suggestionDefinition() }

    viewModel<SeeOrderViewModel> { seeOrderDefinition() }

    viewModel<ShopDemandViewModel> { shopDemandDefinition() }

    viewModel<BestSellerCarouselViewModel> { bestSellerCarouselDefinition() }

    viewModel<RestaurantShopDetailViewModel> { restaurantShopDetailDefinition() }
}
