package com.renretix.shoplist.di

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.shoplist.navigation.PickUpMapDeepLinkHandler
import com.renretix.shoplist.navigation.ShopDetailDeepLinkHandler
import com.renretix.shoplist.services.apiclient.PickUpApiClient
import com.renretix.shoplist.services.apiclient.PickUpApiClientImpl
import com.renretix.shoplist.services.datasource.CurrentPointDataSource
import com.renretix.shoplist.services.datasource.PartnerPointDataSource
import com.renretix.shoplist.services.datasource.PickUpLocalDataSource
import com.renretix.shoplist.services.datasource.PickUpRemoteDataSource
import com.renretix.shoplist.services.datasource.ShopListFwfLocalDataSource
import com.renretix.shoplist.services.datasource.impl.CurrentPointDataSourceImpl
import com.renretix.shoplist.services.datasource.impl.PartnerPointDataSourceImpl
import com.renretix.shoplist.services.datasource.impl.PickUpLocalDataSourceImpl
import com.renretix.shoplist.services.datasource.impl.PickUpRemoteDataSourceImpl
import com.renretix.shoplist.services.datasource.impl.ShopListFwfLocalDataSourceImpl
import org.koin.dsl.module

val apiClientModule = module {
    // A factory builds a new client on each request. ApiClient, ApiManager and ServiceErrorManager
    // are not declared in this file, so another loaded module must provide them, or resolution
    // fails when a PickUpApiClient is first requested.
    factory<PickUpApiClient> {
        PickUpApiClientImpl(
            get<ApiClient>(),
            get<ApiManager>(),
            get<ServiceErrorManager>()
        )
    }
}

val dataSourceModule = module {
    factory<PickUpRemoteDataSource> { PickUpRemoteDataSourceImpl(get<PickUpApiClient>()) }
    single<ShopListFwfLocalDataSource> { ShopListFwfLocalDataSourceImpl() }
    // Declared as single, so every CurrentPointDataSource built by the factory below shares this
    // one PickUpLocalDataSourceImpl and sees the same local state.
    single<PickUpLocalDataSource> { PickUpLocalDataSourceImpl() }
    factory<PartnerPointDataSource> { PartnerPointDataSourceImpl(get<ShopDataRepository>()) }
    factory<CurrentPointDataSource> {
        CurrentPointDataSourceImpl(
            get<PickUpLocalDataSource>(),
            get<LocationDataRepository>()
        )
    }
}

val repositoryModule = module {
}

val managerModule = module {
}

val usesCaseModule = module {
}

val viewModelModule = module {
}

val mapperModule = module {
}

val supportComponentModule = module {
}

val flowsModule = module {
}

val sharedModule = module {
}

val deepLinkHandlerModule = module {
    // Both handlers are single, so one instance of each is shared by every caller.
    single<PickUpMapDeepLinkHandler> {
        PickUpMapDeepLinkHandler()
    }
    single<ShopDetailDeepLinkHandler> {
        ShopDetailDeepLinkHandler()
    }
}

val navigationModule = module {
}
