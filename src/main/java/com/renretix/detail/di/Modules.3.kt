package com.renretix.detail.di

import com.renretix.detail.businesslogic.datasource.DemandCapacityDataSource
import com.renretix.detail.businesslogic.datasource.ProductRemoteDataSource
import com.renretix.detail.businesslogic.datasource.ProductTrackingDataSource
import com.renretix.detail.businesslogic.datasource.SuggestionsDataSource
import com.renretix.detail.businesslogic.datasource.impl.DemandCapacityDataSourceImp
import com.renretix.detail.businesslogic.datasource.impl.ProductRemoteDataSourceImpl
import com.renretix.detail.businesslogic.datasource.impl.ProductTrackingDataSourceImpl
import com.renretix.detail.businesslogic.datasource.impl.SuggestionsDataSourceImpl
import com.renretix.detail.views.activity.commons.ShopDetailShelveFlows
import com.renretix.detail.views.activity.commons.ShopDetailShelveFlowsImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val HEADER_VIEW_MODEL_SCOPE: String = "HeaderViewModel"

val viewModelModule = module { viewModelModuleDeclaration() }

val managerModule = module { managerModuleDeclaration() }

val repositoryModule = module { repositoryModuleDeclaration() }

val utilsModule = module { utilsModuleDeclaration() }

val flowsModule = module {
    // A factory builds a new instance on every injection, so callers never share it.
    factory<ShopDetailShelveFlows> { ShopDetailShelveFlowsImpl() }
}

val dataSourceModule = module {
    factory<SuggestionsDataSource> {
        // Named arguments bind by parameter name, so reordering the constructor cannot swap
        // dependencies.
        SuggestionsDataSourceImpl(
            modelManager = get(),
            bestSellerRepository = get(),
            shopRecentlySearchRepository = get(),
            cartRepository = get(),
            getAgeValidationDataSource = get()
        )
    }
    // Arguments bind by position, so their order must follow the constructor's parameters. The two
    // scheduler qualifiers must match the names they were declared under, or resolution fails when
    // this is first requested.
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
    // Unlike the factories in this module, single keeps one DemandCapacityDataSourceImp for the
    // container's lifetime, so every consumer shares its state.
    single<DemandCapacityDataSource> {
        DemandCapacityDataSourceImp(get())
    }
}

val useCasesModule = module { useCasesModuleDeclaration() }

val uiComponentModule = module { uiComponentModuleDeclaration() }

val sharedRepositoryModule = module { sharedRepositoryModuleDeclaration() }

val uiComponentProvidersModule = module { uiComponentProvidersModuleDeclaration() }
