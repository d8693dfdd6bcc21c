/*
 * Koin module wiring the address, map-validation and search screens. Koin resolves each definition
 * only when it is requested, so declaration order here has no effect. Each get() is matched by its
 * constructor parameter type. One definition is a single; the rest are factories or view models
 * and are rebuilt on each request.
 */
package com.renretix.koin

import com.renretix.addresses.create.AddressContextWrapper
import com.renretix.addresses.create.AddressFormViewModel
import com.renretix.addresses.create.AddressValidationViewModel
import com.renretix.addresses.create.PostSaveViewModel
import com.renretix.addresses.create.responsibility.AddressesFormPile
import com.renretix.command.LocationMonolithFlows
import com.renretix.command.LocationMonolithFlowsImpl
import com.renretix.gtmtracking.shoplist.ShopListDispatcher
import com.renretix.location.LocationValidationsHelper
import com.renretix.location.LocationValidationsHelperImpl
import com.renretix.location.MapTrackingManager
import com.renretix.managers.LocationTrackingManager
import com.renretix.models.models.Session
import com.renretix.presenters.map.MapContextWrapper
import com.renretix.presenters.map.ValidationMapPresenter
import com.renretix.presenters.map.ValidationMapState
import com.renretix.presenters.search.SearchContextWrapper
import com.renretix.presenters.search.SearchContextWrapperImpl
import com.renretix.presenters.search.SearchPresenter
import com.renretix.presenters.search.model.SearchState
import com.renretix.presenters.search.resultstrategies.ActivityResultManager
import com.renretix.presenters.useraddresses.ResourcesUserAddressesWrapper
import com.renretix.presenters.useraddresses.TrackingUserAddressesWrapper
import com.renretix.presenters.useraddresses.UserAddressesPresenter
import com.renretix.utils.AddressFormErrors
import com.renretix.utils.ProfileUtils
import com.renretix.utils.ProfileUtilsImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val locationModule = module {

    // As a single, every request for SearchState gets the same instance, so state written by one
    // consumer is visible to all the others.
    single { SearchState() }

    // Resolution fails at runtime if no loaded module defines Session or the other inferred types.
    factory { UserAddressesPresenter(get<Session>(), get(), get(), get(), get()) }

    // androidApplication() throws unless Koin was started with an Android context.
    factory { LocationTrackingManager(androidApplication()) }

    // This is registered under the interface type, so consumers must ask for
    // LocationMonolithFlows; a request for the Impl class will not resolve.
    factory<LocationMonolithFlows> { LocationMonolithFlowsImpl() }


    factory<ProfileUtils> { ProfileUtilsImpl(get()) }

    factory<LocationValidationsHelper> {
        LocationValidationsHelperImpl(get())
    }

    factory {
        com.renretix.activities.search.ValidationMapManager(get(), get())
    }

    factory { MapTrackingManager() }
    factory { AddressFormErrors() }
    factory { ActivityResultManager() }

    // region Addresses
    viewModel { AddressFormViewModel() }
    // viewModel definitions are scoped to the owner's ViewModelStore, so the instance survives
    // configuration changes.
    viewModel { AddressValidationViewModel() }
    viewModel { PostSaveViewModel() }
    viewModel { com.renretix.location.checkout.DropOffNotesViewModel() }
    factory { AddressesFormPile() }
    // endregion Addresses

    // region ValidationMap
    factory { ValidationMapState() }
    // Each of the eight get() calls is resolved by its parameter type, and every injection builds
    // a new presenter.
    factory { ValidationMapPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { MapContextWrapper(androidApplication()) }
    // endregion ValidationMap

    // region Search
    factory { SearchContextWrapperImpl(androidApplication(), get()) as SearchContextWrapper }
    factory { SearchPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Two SearchPresenter classes from different packages are registered separately, each under
    // its own type.
    factory { com.renretix.presenters.search.main.SearchPresenter(get(), get(), get(), get(), get()) }
    // endregion Search

    // region Context Wrapper
    factory { ResourcesUserAddressesWrapper(androidApplication()) }
    factory { AddressContextWrapper(get()) }
    factory { TrackingUserAddressesWrapper(get<ShopListDispatcher>()) }
    // endregion Context Wrapper
}
