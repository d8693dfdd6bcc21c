/*
 * Wires the refer-a-friend feature into Koin: the network module binds RafService to a retriever
 * built on ApiClient, the model module feeds that service and a location repository into
 * GetAdvocateForUser, and that action plus tracking into the view model.
 */
package com.renretix.raf.di

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.raf.delivery.deeplinks.RafDeepLinkHandler
import com.renretix.raf.delivery.referafriend.ReferAFriendViewModel
import com.renretix.raf.domain.actions.GetAdvocateForUser
import com.renretix.raf.domain.entities.RafConfiguration
import com.renretix.raf.domain.entities.RafService
import com.renretix.raf.domain.tracking.ReferAFriendTracking
import com.renretix.raf.infrastructure.repositories.NetworkRafRetriever
import com.renretix.servicecore.internal.core.ApiClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object RafModule {

    val rafNetworkModule: Module = module {
        // Registering under RafService lets GetAdvocateForUser ask for the interface; ApiClient
        // must be registered in another loaded module, or resolution fails at runtime.
        single<RafService> { NetworkRafRetriever(get<ApiClient>()) }
    }

    val navigation: Module = module {
        single {
            RafDeepLinkHandler()
        }
    }

    val rafModelModule: Module = module {
        single {
            GetAdvocateForUser(
                get<RafService>(),
                get<LocationDataRepository>()
            )
        }
        single<RafConfiguration> { RafConfiguration() }
        single { ReferAFriendTracking() }
        // Unlike the singletons, viewModel creates one instance per ViewModel owner.
        viewModel {
            ReferAFriendViewModel(
                get<GetAdvocateForUser>(),
                get<ReferAFriendTracking>()
            )
        }
    }

    /**
     * Callers load this list so that RafService, defined in rafNetworkModule, is available when
     * rafModelModule resolves it.
     */
    val all: List<Module> = listOf(
        rafNetworkModule,
        rafModelModule,
        navigation
    )
}
