/*
 * Declares the Koin dependency-injection modules for the home feature and gathers them into the
 * homeModule list, which the app loads into one container. A single definition gives one shared
 * instance per container. A factory definition builds a new instance on every request. A viewModel
 * definition ties the instance to the Android ViewModel lifecycle. Each get() is resolved by type
 * when its definition is first requested, so the needed type must be registered in the same
 * container, or resolution throws at that point.
 */
package com.renretix.home

import com.renretix.home.helper.SuggestionSearchText
import com.renretix.home.helper.SuggestionSearchTextImpl
import com.renretix.repository.ResourceProvider
import com.renretix.home.helper.SwimLaneDataManager
import com.renretix.home.helper.SwimLaneDataManagerImpl
import com.renretix.home.network.ShopperMessageFwfViewModel
import com.renretix.home.network.ShopperMessageViewModel
import com.renretix.home.repository.ShopperMessageRepository
import com.renretix.home.tracking.LauncherTrackingManager
import com.renretix.home.tracking.LauncherTrackingManagerImpl
import com.renretix.home.ui.component.affordable.AffordableProductCarouselRenderer
import com.renretix.home.ui.component.affordable.item.AffordableProductItemRenderer
import com.renretix.home.ui.component.cuisines.CuisinesRenderer
import com.renretix.home.ui.component.empty.EmptySearchRenderer
import com.renretix.home.ui.component.featureproduct.FeatureProductCarouselRenderer
import com.renretix.home.ui.component.featureproduct.item.big.BigFeatureProductItemRenderer
import com.renretix.home.ui.component.featureproduct.item.extended.ExtendedFeatureProductRenderer
import com.renretix.home.ui.component.featureproduct.item.simple.SimpleFeatureProductItemRenderer
import com.renretix.home.ui.component.featureproduct.ncr.FeaturedProductRender
import com.renretix.home.ui.component.featureproduct.ncr.SwimlaneProductRender
import com.renretix.home.ui.component.messagecard.ShopperMessageRender
import com.renretix.home.ui.component.renderer.ButtonGotoRestaurantRenderer
import com.renretix.home.ui.component.renderer.DelayMessageRender
import com.renretix.home.ui.component.renderer.DividerRenderer
import com.renretix.home.ui.component.renderer.EmptyResultRenderer
import com.renretix.home.ui.component.shop.renderer.ShopsSwimLaneRenderer
import com.renretix.home.ui.component.shopcategory.shopcard.ShopCardRenderer
import com.renretix.home.ui.component.verticals.VerticalsRenderer
import com.renretix.home.ui.component.verticaltitle.VerticalTitleRenderer
import com.renretix.home.ui.viewmodels.VerticalsViewModel
import com.renretix.home.wrapper.LauncherTrackingWrapper
import com.renretix.home.wrapper.LauncherTrackingWrapperImpl
import com.renretix.models.fwf.FwfResult
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val exposeComponentModule = module {
    // Every consumer of SwimLaneDataManager shares this one instance. Its two constructor
    // dependencies are resolved by type.
    single<SwimLaneDataManager> { SwimLaneDataManagerImpl(get(), get()) }
}

val helpersModule = module {
    // androidContext() only works if the Koin container was started with an Android context, and
    // throws otherwise. ResourceProvider is passed as the object itself rather than through get().
    factory<SuggestionSearchText> { SuggestionSearchTextImpl(androidContext(), ResourceProvider) }
}

val navigationModule = module {
    // This single gives every injection point the same HomeNavigation instance.
    single { HomeNavigation() }
}

val ncrRendererModule = module {
    // As factories, these renderers are never shared, and each request builds a fresh one.
    factory { FeaturedProductRender() }
    factory { SwimlaneProductRender() }
}

val rendererModule = module {
    factory { BigFeatureProductItemRenderer() }
    factory { SimpleFeatureProductItemRenderer() }
    factory { ExtendedFeatureProductRenderer() }
    factory { VerticalTitleRenderer() }
    factory { EmptyResultRenderer() }
    factory { ShopCardRenderer() }
    factory { DelayMessageRender() }
    factory { FeatureProductCarouselRenderer() }
    factory { DividerRenderer() }
    factory { ShopperMessageRender() }
    factory { CuisinesRenderer() }
    // This factory takes a parameter, so the caller must supply the FwfResult when requesting it,
    // for example get { parametersOf(result) }. Without that parameter, resolution fails.
    factory { (fwfResult: FwfResult) -> ButtonGotoRestaurantRenderer(fwfResult) }
    // This renderer's only dependency is resolved by type each time a new renderer is built.
    factory { VerticalsRenderer(get()) }
    factory { AffordableProductCarouselRenderer() }
    factory { AffordableProductItemRenderer() }
    factory { ShopsSwimLaneRenderer() }
    factory { EmptySearchRenderer() }
}

val repositoryModule = module {
    // The two named qualifiers tell apart two schedulers that may share a type. The strings must
    // exactly match the names used where those schedulers are defined.
    factory { ShopperMessageRepository(get(), get(), get(), get(named("ioScheduler")), get(named("threadScheduler"))) }
}

val viewModelModule = module {
    // The VerticalsViewModel dependency is resolved by type when the ViewModel is created.
    viewModel { VerticalsViewModel(get()) }
}

val shopperViewModelModule = module {
    viewModel { ShopperMessageViewModel() }
}

val shopperFwfModule = module {
    viewModel { ShopperMessageFwfViewModel() }
}

val wrapperModule: Module = module {
    // The binding is to the interface type, so consumers must request LauncherTrackingWrapper
    // rather than the implementation class.
    factory<LauncherTrackingWrapper> { LauncherTrackingWrapperImpl(get()) }
}

val trackingModule: Module = module {
    factory<LauncherTrackingManager> { LauncherTrackingManagerImpl() }
}

// Declared last so every module above is already initialized when the list is built.
val homeModule = listOf(
    rendererModule,
    ncrRendererModule,
    exposeComponentModule,
    navigationModule,
    repositoryModule,
    viewModelModule,
    shopperViewModelModule,
    wrapperModule,
    trackingModule,
    shopperFwfModule,
    helpersModule
)
