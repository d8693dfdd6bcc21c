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
import org.koin.dsl.module

internal val sharedRepositoryModule = module {
    factory<ShopDataRepository> { ShopDataRepositoryDefinition(this) }
    // Declared as single, so every repository and caller shares one local data source instance;
    // the factories around it create a new object on each get().
    single<ShopLocalDataSource> { ShopLocalDataSourceDefinition(this) }
    factory<ShopApiClient> { ShopApiClientDefinition(this) }
    // get() resolves the constructor argument by type when this factory runs, failing then if no
    // matching definition is loaded.
    factory<ShopRemoteDataSource> {
        ShopRemoteDataSourceImpl(
            get()
        )
    }
}

/**
 * All renderers are factories, so each lookup returns a fresh instance.
 */
internal val uiComponentModule = module {
    factory { CollapseCategoryRender() }
    factory { SingleCategoryRender() }
    factory { BannerCarouselRender() }
    factory { ShopDemandRenderer() }
    factory { BestSellerCarouselRenderer() }
    factory { BestSellerCarouselItemRenderer() }
    factory { ProductListRender() }
}

internal val uiComponentProvidersModule = module {
    factory<ProductUIComponent> { ProductComponentProvider() }
}

internal val useCasesModule = module {
    factory { AddProductUseCase(get()) }
}
