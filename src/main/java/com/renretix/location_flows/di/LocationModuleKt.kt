package com.renretix.location_flows.di

import com.renretix.location_flows.businesslogic.usecases.autocomplete.GetPlaceInformationUseCase
import com.renretix.location_flows.businesslogic.usecases.autocomplete.GetPredictionsUseCase
import com.renretix.location_flows.businesslogic.usecases.fwf.RequestFeatureUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetAreasForCityUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetCitiesForCountryUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetLocationDataForCoordinatesUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetStreetTypesForCountryUseCase
import com.renretix.location_flows.businesslogic.viewmodels.address.UserAddressesViewModel
import com.renretix.location_flows.services.repositories.LocationCitiesRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each factory builds a new use case on every injection. Each get() resolves by parameter type, so
 * every such type must be declared in a loaded module or resolution fails at runtime.
 */
private val useCasesModule = module {
    factory { GetPredictionsUseCase(get(), get()) }
    factory { GetPlaceInformationUseCase(get()) }
    factory { RequestFeatureUseCase(get(), get()) }
    factory { GetStreetTypesForCountryUseCase(get(), get()) }
    factory { GetLocationDataForCoordinatesUseCase(get(), get()) }
    factory {
        val locationCitiesRepository = get<LocationCitiesRepository>()
        GetCitiesForCountryUseCase(locationCitiesRepository)
    }
    factory {
        val locationCitiesRepository = get<LocationCitiesRepository>()
        GetAreasForCityUseCase(locationCitiesRepository)
    }
}

private val viewModelsModule = module {
    // Koin's viewModel keeps this instance through configuration changes, unlike a factory.
    viewModel { UserAddressesViewModel(get()) }
}
