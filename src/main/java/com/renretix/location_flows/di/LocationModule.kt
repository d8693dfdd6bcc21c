/*
 * Registers the location flow feature's Koin bindings: API clients, repositories, data sources,
 * use cases, view models, managers, flows, tracking and helpers. Every public module except
 * apiClientsModule wraps an internal Module extension that fills it, so the same declarations can
 * also be applied to any other Module. Use cases depend on repositories, and the view models
 * depend on use cases and tracking. Koin resolves each get() only when an object is first
 * requested, so every type asked for must be bound in some loaded module by then, or resolution
 * throws.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.businesslogic.tracking.LocationFlowsTrackingManager
import com.renretix.location_flows.businesslogic.tracking.LocationFlowsTrackingManagerImpl
import com.renretix.location_flows.businesslogic.tracking.handlers.AutoCompleteTracking
import com.renretix.location_flows.businesslogic.tracking.handlers.AutoCompleteTrackingImpl
import com.renretix.location_flows.businesslogic.tracking.handlers.ValidationMapTracking
import com.renretix.location_flows.businesslogic.tracking.handlers.ValidationMapTrackingImpl
import com.renretix.location_flows.businesslogic.usecases.autocomplete.GetPlaceInformationUseCase
import com.renretix.location_flows.businesslogic.usecases.autocomplete.GetPredictionsUseCase
import com.renretix.location_flows.businesslogic.usecases.fwf.RequestFeatureUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetAreasForCityUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetCitiesForCountryUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetLocationDataForCoordinatesUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetStreetTypesForCountryUseCase
import com.renretix.location_flows.businesslogic.viewmodels.address.UserAddressesViewModel
import com.renretix.location_flows.businesslogic.viewmodels.autocomplete.AutoCompleteViewModel
import com.renretix.location_flows.services.apiclient.AutoCompleteApiClient
import com.renretix.location_flows.services.apiclient.AutoCompleteApiClientImpl
import com.renretix.location_flows.services.apiclient.GeoLocationApiClient
import com.renretix.location_flows.services.apiclient.GeoLocationApiClientImpl
import com.renretix.location_flows.services.apiclient.GeoLocationApiClientLegacy
import com.renretix.location_flows.services.apiclient.GeoLocationApiClientLegacyImpl
import com.renretix.location_flows.services.apiclient.LocationCitiesApiClient
import com.renretix.location_flows.services.apiclient.LocationCitiesApiClientImpl
import com.renretix.location_flows.services.apiclient.UserAddressApiClient
import com.renretix.location_flows.services.apiclient.UserAddressApiClientImpl
import com.renretix.location_flows.services.repositories.AutoCompleteRepository
import com.renretix.location_flows.services.repositories.GeoLocationRepository
import com.renretix.location_flows.services.repositories.LocationCitiesRepository
import com.renretix.location_flows.services.repositories.LocationFwfRepository
import com.renretix.location_flows.services.repositories.UserAddressRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each factory builds a new client on every injection, and each get() is resolved by the type of
 * the matching constructor parameter, so the number of get() calls must equal the constructor's
 * parameter count.
 */
val apiClientsModule: Module = module {
    factory<GeoLocationApiClientLegacy> { GeoLocationApiClientLegacyImpl(get(), get()) }
    factory<GeoLocationApiClient> { GeoLocationApiClientImpl(get(), get(), get()) }
    factory<UserAddressApiClient> { UserAddressApiClientImpl(get(), get()) }
    factory<AutoCompleteApiClient> { AutoCompleteApiClientImpl(get(), get(), get()) }
    factory<LocationCitiesApiClient> { LocationCitiesApiClientImpl(get(), get(), get()) }
}

/**
 * These wrappers hold no bindings of their own, so a module left out at startup leaves its types
 * unresolvable.
 */
val repositoriesModule: Module = module {
    repositoriesModuleDeclaration()
}

val dataSourcesModule: Module = module {
    dataSourcesModuleDeclaration()
}

val useCasesModule: Module = module {
    useCasesModuleDeclaration()
}

val viewModelsModule: Module = module {
    viewModelsModuleDeclaration()
}

val sharedViewModelsModule: Module = module {
    sharedViewModelsModuleDeclaration()
}

val managersModule: Module = module {
    managersModuleDeclaration()
}

val flowsModule: Module = module {
    flowsModuleDeclaration()
}

val trackingModule: Module = module {
    trackingModuleDeclaration()
}

val helperModule: Module = module {
    helperModuleDeclaration()
}

/**
 * The lambdas are passed as named definition values instead of inline blocks, and factory means
 * two consumers of the same repository type receive separate instances.
 */
internal fun Module.repositoriesModuleDeclaration() {
    factory<GeoLocationRepository>(definition = GeoLocationRepositoryDefinition)
    factory<UserAddressRepository>(definition = UserAddressRepositoryDefinition)
    factory<AutoCompleteRepository>(definition = AutoCompleteRepositoryDefinition)
    factory<LocationFwfRepository>(definition = LocationFwfRepositoryDefinition)
    factory<LocationCitiesRepository>(definition = LocationCitiesRepositoryDefinition)
}

/**
 * The receiver Module is handed to DataSourcesModule so that whatever it registers lands in
 * dataSourcesModule, and the same pattern follows for managers, flows and helpers.
 */
internal fun Module.dataSourcesModuleDeclaration() = DataSourcesModule(this)

internal fun Module.managersModuleDeclaration() = ManagersModule(this)

internal fun Module.flowsModuleDeclaration() = FlowsModule(this)

internal fun Module.helperModuleDeclaration() = HelperModule(this)

/**
 * Each factory builds a new use case on every injection.
 */
internal fun Module.useCasesModuleDeclaration() {
    // The explicit type argument pins the lookup to the AutoCompleteRepository binding, so the
    // factory in repositoriesModuleDeclaration is what gets supplied.
    factory { GetPredictionsUseCase(get<AutoCompleteRepository>()) }
    factory { GetPlaceInformationUseCase(get<AutoCompleteRepository>()) }
    factory { RequestFeatureUseCase(get<LocationFwfRepository>()) }
    factory { GetStreetTypesForCountryUseCase(get<LocationCitiesRepository>()) }
    factory { GetLocationDataForCoordinatesUseCase(get<LocationCitiesRepository>()) }
    factory { GetCitiesForCountryUseCase(get<LocationCitiesRepository>()) }
    factory { GetAreasForCityUseCase(get<LocationCitiesRepository>()) }
}

internal fun Module.viewModelsModuleDeclaration() {
    // viewModel ties the instance to the ViewModelStore of the requesting owner instead of
    // creating a fresh one per injection.
    viewModel { UserAddressesViewModel(get()) }
}

internal fun Module.sharedViewModelsModuleDeclaration() {
    // Named arguments keep each get() bound to its intended parameter even if the constructor's
    // parameter order changes; whether screens share one instance depends on the owner used when
    // it is retrieved.
    viewModel {
        AutoCompleteViewModel(
            getPredictionsUseCase = get(),
            placeInformationUseCase = get(),
            tracking = get()
        )
    }
}

internal fun Module.trackingModuleDeclaration() {
    factory<ValidationMapTracking> {
        ValidationMapTrackingImpl(get())
    }

    factory<AutoCompleteTracking> {
        // locationProviderState must be bound in some loaded module, or every request for
        // AutoCompleteTracking fails at resolution time.
        AutoCompleteTrackingImpl(
            locationProviderState = get(),
            trackingManager = get()
        )
    }

    // single gives one instance for the life of the Koin application, so every request for
    // LocationFlowsTrackingManager receives the same object even though the tracking wrappers
    // above are rebuilt on each injection.
    single<LocationFlowsTrackingManager> {
        LocationFlowsTrackingManagerImpl()
    }
}
