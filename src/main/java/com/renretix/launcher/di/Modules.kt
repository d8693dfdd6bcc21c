/*
 * Declares the Koin dependency graph for the launcher, covering data sources, repositories,
 * managers, handlers, UI mappers, renderers, use cases and the swim lane view model. Koin fills
 * each get() by the parameter's type from whichever loaded module binds that type. These modules
 * must therefore be loaded together, and a missing binding shows up only as an error when the
 * requesting object is created. The data sources are the only singletons; every other binding is
 * built again on each resolution.
 */
package com.renretix.launcher.di

import com.renretix.launcher.businesslogic.handlers.LauncherTrackingHandler
import com.renretix.launcher.businesslogic.handlers.SwimLaneSupportHandler
import com.renretix.launcher.businesslogic.handlers.impl.LauncherTrackingHandlerImpl
import com.renretix.launcher.businesslogic.handlers.impl.SwimLaneSupportHandlerImpl
import com.renretix.launcher.businesslogic.managers.LauncherSupportFlagManager
import com.renretix.launcher.businesslogic.managers.SwimLaneDataManager
import com.renretix.launcher.businesslogic.managers.impl.LauncherFlagManagerImpl
import com.renretix.launcher.businesslogic.managers.impl.SwimLaneDataManagerImpl
import com.renretix.launcher.businesslogic.tracking.LauncherTrackingManager
import com.renretix.launcher.businesslogic.tracking.LauncherTrackingManagerImpl
import com.renretix.launcher.businesslogic.usecase.FindPartnerUseCase
import com.renretix.launcher.businesslogic.usecase.GetPartnersQuantitySwimLaneUseCase
import com.renretix.launcher.businesslogic.usecase.GetPartnersWithLimitSwimLaneUseCase
import com.renretix.launcher.businesslogic.usecase.GetProductsSwimLaneUseCase
import com.renretix.launcher.businesslogic.viewmodels.SwimLaneAffordableViewModel
import com.renretix.launcher.services.apiclient.LauncherFwfCacheDataSource
import com.renretix.launcher.services.apiclient.SwimLaneCacheDataSource
import com.renretix.launcher.services.datasource.LauncherFwfLocalDataSource
import com.renretix.launcher.services.datasource.SwimLaneLocalDataSource
import com.renretix.launcher.services.repositories.LauncherFlagsRepository
import com.renretix.launcher.services.repositories.SwimLaneRepository
import com.renretix.launcher.view.support.SwimLaneUiMapper
import com.renretix.launcher.view.support.mapper.SwimLaneUiMapperImpl
import com.renretix.launcher.view.support.renderer.ClassicsPartnersSwimLaneRenderer
import com.renretix.launcher.view.support.renderer.PartnerHomeAffordableRenderer
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Both data sources are singles, so any state they hold is shared by every consumer built by the
 * factories below. They are bound under their interface types only, so a request for the concrete
 * cache class would not resolve.
 */
val dataSourceModule = module {
    single<SwimLaneLocalDataSource> { SwimLaneCacheDataSource() }
    single<LauncherFwfLocalDataSource> { LauncherFwfCacheDataSource() }
}

val handlerModule = module {
    // A factory builds a new handler on every injection. Each get() is resolved from the type of
    // its constructor parameter, not from a name.
    factory<SwimLaneSupportHandler> { SwimLaneSupportHandlerImpl(get()) }
    factory<LauncherTrackingHandler> { LauncherTrackingHandlerImpl(get(), get()) }
}

val managerModule = module {
    factory<SwimLaneDataManager> { SwimLaneDataManagerImpl(get(), get()) }
    factory<LauncherTrackingManager> { LauncherTrackingManagerImpl() }
}

val repositoryModule = module {
    // This is registered under the concrete class with no interface binding, so consumers must
    // depend on SwimLaneRepository itself.
    factory { SwimLaneRepository(get()) }
    factory { LauncherFlagsRepository(get()) }
}

val supportModule = module {
    factory<SwimLaneUiMapper> { SwimLaneUiMapperImpl(get(), get()) }
    factory { PartnerHomeAffordableRenderer() }
    factory<LauncherSupportFlagManager> { LauncherFlagManagerImpl(get()) }
    factory { ClassicsPartnersSwimLaneRenderer() }
}

val usesCaseModule = module {
    factory { GetPartnersWithLimitSwimLaneUseCase(get()) }
    factory { GetProductsSwimLaneUseCase(get()) }
    factory { GetPartnersQuantitySwimLaneUseCase(get()) }
    factory { FindPartnerUseCase(get()) }
}

val viewModelModule = module {
    // viewModel keeps one instance per ViewModel store of the requesting screen, so it outlives
    // configuration changes. Its four dependencies are resolved once, at creation.
    viewModel { SwimLaneAffordableViewModel(get(), get(), get(), get()) }
}
