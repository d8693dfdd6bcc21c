/*
 * Koin definition that creates PickUpTextProviderImpl from the Android context, the app properties
 * and the location data repository.
 */
package com.renretix.shoplist.di

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.shoplist.view.utils.resource.PickUpTextProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * androidContext() works only if a context was declared when Koin started. The
 * LocationDataRepository type is written out explicitly, while the appProperties type is inferred
 * from the constructor.
 */
internal val pickUpTextProviderFactory = {
        scope: Scope,
        _: DefinitionParameters,
    ->
    PickUpTextProviderImpl(
        context = scope.androidContext(),
        appProperties = scope.get(),
        locationDataRepository = scope.get<LocationDataRepository>(),
    )
}
