package com.renretix.shoplist.di

import com.renretix.shoplist.businesslogic.usecases.CleanPickUpData
import com.renretix.shoplist.businesslogic.usecases.GetCurrentPoint
import com.renretix.shoplist.businesslogic.usecases.GetPartnersWithPickUp
import com.renretix.shoplist.businesslogic.usecases.GetPartnersWithPickUpByCoordinate
import com.renretix.shoplist.businesslogic.usecases.SaveDeepLinkPoint
import com.renretix.shoplist.businesslogic.viewmodels.PickUpCardViewModel
import com.renretix.shoplist.businesslogic.viewmodels.PickUpMapViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val usesCaseModule = module {
    // Use cases are factories, so every injection gets a new instance and none keeps state between
    // callers.
    factory { GetCurrentPoint() }
    factory { GetPartnersWithPickUp() }
    // Each get() resolves by type at creation time; the type must be declared in one of the
    // modules ShopListDI loads.
    factory { GetPartnersWithPickUpByCoordinate(pickUpRepository = get()) }
    factory { CleanPickUpData(repository = get()) }
    factory { SaveDeepLinkPoint(repository = get()) }
}

val viewModelModule = module {
    // viewModel keeps one instance per ViewModelStoreOwner, so it survives configuration changes.
    viewModel {
        PickUpCardViewModel(
            trackingManager = get(),
            pickUpTextProvider = get()
        )
    }
    viewModel {
        PickUpMapViewModel(
            pickUpPointManager = get(),
            pickUpTrackingHandler = get(),
            cleanPickUpData = get(),
            pickUpTextProvider = get()
        )
    }
}
