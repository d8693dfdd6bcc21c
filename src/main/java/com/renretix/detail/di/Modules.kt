/*
 * Declares the Koin modules that wire the detail feature: repositories and data sources, cell
 * renderers, use cases, helpers and flows. A `factory` builds a new instance on each request,
 * while a `single` builds one instance per Koin container and shares it afterwards. Each `get()`
 * is resolved by the expected parameter type, or by qualifier where one is given, from whatever
 * modules are loaded. A binding therefore fails at resolution time if no loaded module provides
 * it.
 */
package com.renretix.detail.di

import com.renretix.commons.view.ProductUIComponent
import com.renretix.detail.businesslogic.usecases.AddProductUseCase
import com.renretix.detail.services.apiclient.ShopApiClient
import com.renretix.detail.services.datasource.ShopLocalDataSource
import com.renretix.detail.services.datasource.ShopRemoteDataSource
import com.renretix.detail.services.datasource.impl.ShopRemoteDataSourceImpl
import com.renretix.detail.views.cell.branded.BannerCarouselRender
import com.renretix.detail.views.cell.productlist.ProductListRender
import com.renretix.detail.views.cell.secondlayer.collapse.CollapseCategoryRender
import com.renretix.detail.views.cell.secondlayer.simple.SingleCategoryRender
import com.renretix.detail.views.component.bestsellercarousel.BestSellerCarouselItemRenderer
import com.renretix.detail.views.component.bestsellercarousel.BestSellerCarouselRenderer
import com.renretix.detail.views.component.demand.ShopDemandRenderer
import com.renretix.detail.views.providers.ProductComponentProvider
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.detail.businesslogic.datasource.DemandCapacityDataSource
import com.renretix.detail.businesslogic.datasource.ProductRemoteDataSource
import com.renretix.detail.businesslogic.datasource.ProductTrackingDataSource
import com.renretix.detail.businesslogic.datasource.SuggestionsDataSource
import com.renretix.detail.businesslogic.datasource.impl.DemandCapacityDataSourceImp
import com.renretix.detail.businesslogic.datasource.impl.ProductRemoteDataSourceImpl
import com.renretix.detail.businesslogic.datasource.impl.ProductTrackingDataSourceImpl
import com.renretix.detail.businesslogic.datasource.impl.SuggestionsDataSourceImpl
import com.renretix.detail.businesslogic.usecases.FindShopById
import com.renretix.detail.businesslogic.usecases.GetAllProductOptionsUseCase
import com.renretix.detail.businesslogic.usecases.GetCartStateUseCase
import com.renretix.detail.businesslogic.usecases.GetProductByIdUseCase
import com.renretix.detail.businesslogic.usecases.GetProductQuantity
import com.renretix.detail.businesslogic.usecases.TrackAddToCartUseCase
import com.renretix.detail.businesslogic.utils.HeaderUtils
import com.renretix.detail.businesslogic.utils.HeaderUtilsImpl
import com.renretix.detail.views.activity.commons.ShopDetailShelveFlows
import com.renretix.detail.views.activity.commons.ShopDetailShelveFlowsImpl
import com.renretix.detail.views.utils.SubsidizedProductStyleHelper
import com.renretix.detail.views.utils.SubsidizedProductStyleHelperImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val sharedRepositoryModule = module {
    // `it` passes the parameters supplied at the `get` call on to the factory function, so callers
    // can vary what is built.
    factory<ShopDataRepository> { ShopDataRepositoryFactory(this, it) }
    // This is a `single`, so every repository built by the factory above shares this one local
    // data source and any state it holds.
    single<ShopLocalDataSource> { ShopLocalDataSourceFactory(this, it) }
    factory<ShopApiClient> { ShopApiClientFactory(this, it) }
    // The single `get()` is resolved from the implementation's constructor parameter type, not
    // from a name.
    factory<ShopRemoteDataSource> {
        ShopRemoteDataSourceImpl(
            get()
        )
    }
}

internal val uiComponentModule = module {
    // Each renderer is a `factory`, so cells never share a renderer instance or its state.
    factory { CollapseCategoryRender() }
    factory { SingleCategoryRender() }
    factory { BannerCarouselRender() }
    factory { ShopDemandRenderer() }
    factory { BestSellerCarouselRenderer() }
    factory { BestSellerCarouselItemRenderer() }
    factory { ProductListRender() }
}

internal val uiComponentProvidersModule = module {
    // Callers ask for the `ProductUIComponent` interface and receive a new
    // `ProductComponentProvider` each time.
    factory<ProductUIComponent> { ProductComponentProvider() }
}

/**
 * This is the qualifier of the Koin scope in `utilsModule`; code that opens that scope must use
 * this same string.
 */
const val HEADER_VIEW_MODEL_SCOPE: String = "HeaderViewModel"

val managerModule = module { ManagerModule(this) }

val repositoryModule = module { RepositoryModuleLambda(this) }

internal val useCasesModule = module {
    /**
     * use cases to cart
     */
    factory { AddProductUseCase(get()) }
    // Named arguments bind to the constructor parameter names, so renaming a parameter breaks this
    // line at compile time.
    factory { GetAllProductOptionsUseCase(repository = get()) }

    factory { GetProductByIdUseCase(repository = get()) }

    /**
     * use cases to cart
     */
    factory { GetCartStateUseCase(cartDataRepository = get()) }

    /**
     * use cases to track
     */
    factory { TrackAddToCartUseCase(productTrackingRepository = get()) }

    /**
     * use case to get product quantity
     */
    factory { GetProductQuantity(cartDataRepository = get()) }

    /**
     * use case to find a shop by id
     */
    factory { FindShopById(shopDataRepository = get()) }
}

val utilsModule = module {
    scope(named(HEADER_VIEW_MODEL_SCOPE)) {
        // `HeaderUtils` is declared only inside the named scope, so resolving it from the root
        // container fails; it must come from a scope created with `HEADER_VIEW_MODEL_SCOPE`.
        factory<HeaderUtils> { HeaderUtilsImpl(imageUrlProvider = get()) }
    }

    // This binding sits outside the scope, so it resolves from the root container.
    factory<SubsidizedProductStyleHelper> { SubsidizedProductStyleHelperImpl(currentState = get(), fontsUtil = get()) }
}

val flowsModule = module {
    factory<ShopDetailShelveFlows> { ShopDetailShelveFlowsImpl() }
}

val dataSourceModule = module {
    factory<SuggestionsDataSource> {
        SuggestionsDataSourceImpl(
            modelMapper = get(),
            bestSellersRepository = get(),
            recentlyRepository = get(),
            cartRepository = get(),
            ageValidationDataSource = get()
        )
    }
    // The positional `get()` calls follow constructor order; the last two need schedulers
    // registered under exactly these qualifiers, since an unqualified lookup would not match them.
    factory<ProductRemoteDataSource> {
        ProductRemoteDataSourceImpl(
            get(),
            get(),
            get(),
            get(named("ioScheduler")),
            get(named("threadScheduler"))
        )
    }
    factory<ProductTrackingDataSource> { ProductTrackingDataSourceImpl() }
    // `single` gives one `DemandCapacityDataSource` for the whole container, so every consumer
    // sees the same instance.
    single<DemandCapacityDataSource> {
        DemandCapacityDataSourceImp(get())
    }
}
