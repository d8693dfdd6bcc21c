/*
 * Declares the Koin dependency graph for the pick-up point feature, grouping bindings by layer:
 * API client, data sources, deep-link handlers, flows, managers, mappers, use cases and view
 * models. Each binding maps an interface to a concrete constructor, and get() calls resolve
 * constructor arguments from whatever modules are loaded at resolution time, so these modules must
 * be loaded alongside those that provide ApiClient, ApiManager, ServiceErrorManager,
 * ShopDataRepository and LocationDataRepository. factory bindings build a fresh object on each
 * request, while single bindings keep one instance for the container's lifetime that every
 * dependent shares.
 */
package com.renretix.shoplist.di

import com.renretix.commons.flows.shopping.pickup.PickUpFlow
import com.renretix.commons.flows.shopping.pickup.PickUpView
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.shoplist.businesslogic.handlers.PickUpTrackingHandler
import com.renretix.shoplist.businesslogic.managers.PickUpPointManager
import com.renretix.shoplist.businesslogic.managers.ShopListSupportFlagManager
import com.renretix.shoplist.businesslogic.managers.impl.PickUpPointManagerImpl
import com.renretix.shoplist.businesslogic.managers.impl.ShopListFwfManagerImpl
import com.renretix.shoplist.businesslogic.tracking.PickUpTrackingManager
import com.renretix.shoplist.businesslogic.tracking.PickUpTrackingManagerImpl
import com.renretix.shoplist.businesslogic.usecases.CleanPickUpData
import com.renretix.shoplist.businesslogic.usecases.GetPartnersWithPickUpByCoordinate
import com.renretix.shoplist.businesslogic.usecases.SaveDeepLinkPoint
import com.renretix.shoplist.businesslogic.viewmodels.PickUpCardViewModel
import com.renretix.shoplist.businesslogic.viewmodels.PickUpMapViewModel
import com.renretix.shoplist.commons.PickUpFlowImpl
import com.renretix.shoplist.commons.PickUpInternalFlow
import com.renretix.shoplist.commons.PickUpViewImpl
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
import com.renretix.shoplist.view.dialog.PickUpDialog
import com.renretix.shoplist.view.dialog.PickUpDialogManager
import com.renretix.shoplist.view.utils.mapper.UiModelMapper
import com.renretix.shoplist.view.utils.mapper.UiModelMapperImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * A new PickUpApiClientImpl is built per injection, and resolution fails at get time if any of its
 * three collaborators is not bound.
 */
val apiClientModule = module {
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
    // Both local sources are singletons, so any state they hold persists and is shared by every
    // CurrentPointDataSourceImpl created below.
    single<ShopListFwfLocalDataSource> { ShopListFwfLocalDataSourceImpl() }
    single<PickUpLocalDataSource> { PickUpLocalDataSourceImpl() }
    factory<PartnerPointDataSource> { PartnerPointDataSourceImpl(get<ShopDataRepository>()) }
    // Created per request, but each instance wraps the same singleton PickUpLocalDataSource, so
    // two instances read and write the same local data.
    factory<CurrentPointDataSource> {
        CurrentPointDataSourceImpl(
            get<PickUpLocalDataSource>(),
            get<LocationDataRepository>()
        )
    }
}

val deepLinkHandlerModule = module {
    // Deep-link handlers are singletons, so every lookup receives the same instance.
    single<PickUpMapDeepLinkHandler> {
        PickUpMapDeepLinkHandler()
    }
    single<ShopDetailDeepLinkHandler> {
        ShopDetailDeepLinkHandler()
    }
}

val flowsModule = module {
    // PickUpFlow and PickUpInternalFlow each get their own PickUpFlowImpl from separate factories,
    // so resolving both yields two distinct objects that share no instance state.
    factory<PickUpFlow> { PickUpFlowImpl() }
    factory<PickUpInternalFlow> { PickUpFlowImpl() }
    // The untyped get() takes its type from PickUpViewImpl's constructor parameter.
    factory<PickUpView> { PickUpViewImpl(get()) }
}

val managerModule = module {
    factory<ShopListSupportFlagManager> { ShopListFwfManagerImpl(get()) }
    factory<PickUpTrackingManager> {
        PickUpTrackingManagerImpl()
    }
    factory<PickUpTrackingHandler> { PickUpTrackingHandler(get()) }
    factory<PickUpDialogManager> {
        // androidContext() returns the Context registered when Koin was started and throws if none
        // was provided, so this dialog can only be resolved after that setup.
        PickUpDialog(
            androidContext(),
            get()
        )
    }
    factory<PickUpPointManager> {
        // The four untyped get() calls are resolved by the declared types of
        // PickUpPointManagerImpl's constructor parameters, in order.
        PickUpPointManagerImpl(
            get(),
            get(),
            get(),
            get()
        )
    }
}

val mapperModule = module {
    factory<UiModelMapper> {
        UiModelMapperImpl(
            get()
        )
    }
}

val usesCaseModule = module {
    // These two bindings take prebuilt definition values, and the bound type is inferred from each
    // definition's return type.
    factory(definition = getCurrentPointFactory)
    factory(definition = getPartnersWithPickUpFactory)
    // Each use case receives its repository by the parameter's declared type.
    factory { GetPartnersWithPickUpByCoordinate(repository = get()) }
    factory { CleanPickUpData(repository = get()) }
    factory { SaveDeepLinkPoint(repository = get()) }
}

val viewModelModule = module {
    // viewModel ties each instance to the Android ViewModel lifecycle, so it survives
    // configuration changes within its owner instead of being rebuilt on every request.
    viewModel {
        PickUpCardViewModel(
            pickUpTrackingManager = get(),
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
