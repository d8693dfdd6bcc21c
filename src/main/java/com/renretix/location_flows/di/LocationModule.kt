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
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetLocationDataForCoordinatesUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetStreetTypesForCountryUseCase
import com.renretix.location_flows.businesslogic.viewmodels.autocomplete.AutoCompleteViewModel
import com.renretix.location_flows.services.repositories.AutoCompleteRepository
import com.renretix.location_flows.services.repositories.GeoLocationRepository
import com.renretix.location_flows.services.repositories.LocationCitiesRepository
import com.renretix.location_flows.services.repositories.LocationFwfRepository
import com.renretix.location_flows.services.repositories.UserAddressRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val useCasesModule = module {
    factory { GetPredictionsUseCase(get<AutoCompleteRepository>()) }
    factory { GetPlaceInformationUseCase(get<AutoCompleteRepository>()) }
    factory { RequestFeatureUseCase(get<LocationFwfRepository>()) }
    factory { GetStreetTypesForCountryUseCase(get<LocationCitiesRepository>()) }
    factory { GetLocationDataForCoordinatesUseCase(get<LocationCitiesRepository>()) }
}

/**
 * Repositories are factories, so each use case resolved gets its own new repository, and no state
 * held in a repository is shared between use cases.
 */
val repositoriesModule = module {
    factory { GeoLocationRepository() }
    factory { UserAddressRepository() }
    factory { AutoCompleteRepository() }
    factory { LocationFwfRepository() }
    factory { LocationCitiesRepository() }
}

val sharedViewModelsModule = module {
    // Koin keeps one instance per ViewModelStoreOwner across configuration changes, so its use
    // cases and tracking are resolved only when that instance is created.
    viewModel {
        AutoCompleteViewModel(
            getPredictionsUseCase = get(),
            getPlaceInformationUseCase = get(),
            autoCompleteTracking = get()
        )
    }
}

val trackingModule = module {
    factory<ValidationMapTracking> {
        // get() is resolved by the constructor's parameter type.
        ValidationMapTrackingImpl(get())
    }

    factory<AutoCompleteTracking> {
        AutoCompleteTrackingImpl(
            locationProviderState = get(),
            locationFlowsTrackingManager = get()
        )
    }

    // Declared as single, so every tracking handler built by the factories above shares one
    // manager instance, even though the handlers themselves are rebuilt on each request.
    single<LocationFlowsTrackingManager> {
        LocationFlowsTrackingManagerImpl()
    }
}
