package com.renretix.location_flows.di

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
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every API client is declared as a factory, so each lookup builds a new instance. Each get() is
 * resolved by the type of the matching constructor parameter, so the number of get() calls must
 * match the constructor.
 */
val apiClientsModule: Module = module {
    factory<GeoLocationApiClientLegacy> { GeoLocationApiClientLegacyImpl(get(), get()) }
    factory<GeoLocationApiClient> { GeoLocationApiClientImpl(get(), get(), get()) }
    factory<UserAddressApiClient> { UserAddressApiClientImpl(get(), get()) }
    factory<AutoCompleteApiClient> { AutoCompleteApiClientImpl(get(), get(), get()) }
    factory<LocationCitiesApiClient> { LocationCitiesApiClientImpl(get(), get(), get()) }
}

val repositoriesModule: Module = module {
    // The bodies of these modules come from the declaration functions. A Module value has no
    // effect until it is passed to startKoin or loadKoinModules.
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
